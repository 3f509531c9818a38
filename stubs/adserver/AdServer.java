// Stand-in for the ad server, which can't be had here: on a free loopback port it answers the ad
// list for an appid from stubs/adserver/<appid>.json, serves the ad image, and records each click.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
	public final List<String> clicks = new CopyOnWriteArrayList<String>();
	public final String base;

	public AdServer() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		InetSocketAddress address = server.getAddress();
		base = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
		server.createContext("/list", ex -> {
			String appid = ex.getRequestURI().getQuery().replaceAll("(.*&)?appid=([^&]*).*", "$2");
			Path ads = Paths.get("stubs/adserver/" + appid + ".json");
			String response = appid.matches("\\w+") && Files.exists(ads)
					? new String(Files.readAllBytes(ads), "UTF-8").replace("{server}", base)
					: "{\"rc\":\"1\",\"msg\":\"No ads for " + appid + "\"}";
			send(ex, response.getBytes("UTF-8"));
		});
		server.createContext("/click", ex -> {
			clicks.add(ex.getRequestURI().getQuery());
			System.out.println("ad server: click " + ex.getRequestURI().getQuery());
			send(ex, "{\"rc\":\"0\"}".getBytes());
		});
		server.createContext("/ad.png", ex -> send(ex, Files.readAllBytes(Paths.get("stubs/adserver/ad.png"))));
		server.start();
	}

	private static void send(HttpExchange ex, byte[] body) throws IOException {
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
