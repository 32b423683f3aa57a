// Stand-in for the signature server: serves a folder (stubs/sigserver by default) over HTTPS on
// this machine, so that the updater's GET /iipsupdate-<version>/masterCab.xml and the files it
// lists are answered. The key comes from the keystore named by -Djavax.net.ssl.keyStore (see the
// README); a missing file is answered with 404 Not Found.
// Start: java -Djavax.net.ssl.keyStore=... -Djavax.net.ssl.keyStorePassword=... -cp <classes:deps>
//        com.belvibex.stub.SigServerStandIn [folder] [port]
package com.belvibex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

public class SigServerStandIn implements HttpHandler {
	private File root;
	private HttpsServer server;

	public SigServerStandIn(File root, String bind, int port) throws Exception {
		this.root = root.getCanonicalFile();
		server = HttpsServer.create(new InetSocketAddress(bind, port), 10);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
		byte[] body = "Not Found".getBytes();
		int code = 404;
		if (file.getPath().startsWith(root.getPath() + File.separator) && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			code = 200;
		}
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		File root = new File(args.length > 0 ? args[0] : "stubs/sigserver");
		int port = Integer.parseInt(args.length > 1 ? args[1] : "443");
		SigServerStandIn sigServer = new SigServerStandIn(root, "127.0.0.1", port);
		System.out.println("Signature server stand-in serving " + root + " on https://127.0.0.1:" + sigServer.getPort());
	}
}
