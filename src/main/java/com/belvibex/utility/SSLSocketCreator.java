package com.belvibex.utility;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens a TLS socket to the signature server. The port is the setting "SigServerPort" (443 when
 * unset); the server certificate is checked against the platform's trust store.
 */
public class SSLSocketCreator {
	private String host;

	public SSLSocketCreator(String host) {
		this.host = host;
	}

	public SSLSocket createSSLSocket() {
		int port = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("SigServerPort", "443").trim());
		try {
			GlobalOptions.GlobalLog.info("Connecting to the signature server " + host + ":" + port);
			SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, port);
			SSLParameters params = socket.getSSLParameters();
			params.setEndpointIdentificationAlgorithm("HTTPS");
			socket.setSSLParameters(params);
			return socket;
		} catch (IOException ex) {
			GlobalOptions.GlobalLog.severe("Unable to connect to the signature server " + host + ":" + port + " : " + ex);
			throw new UncheckedIOException(ex);
		}
	}

}
