/*
 * Holds traffic figures for one IP address: counts of connections received and originated, and
 * totals of bytes and packets sent and received. Each field has a plain getter and setter with no
 * checks. A new instance starts with an empty address and every counter at zero.
 */
package com.belvibex.iips.gui;

class IPAddressHelper {
	String ipaddress = "";
	int connReceived = 0;
	int connOrignated = 0;
	/**
	 * Byte and packet totals are long while connection counts are int, so the totals can go past
	 * the int range.
	 */
	long byteSent = 0L;
	long byteReceived = 0L;
	long packetSent = 0L;
	long packetReceived = 0L;
	public long getByteReceived() {
		return byteReceived;
	}
	public void setByteReceived(long byteReceived) {
		this.byteReceived = byteReceived;
	}
	public long getByteSent() {
		return byteSent;
	}
	public void setByteSent(long byteSent) {
		this.byteSent = byteSent;
	}
	public int getConnOrignated() {
		return connOrignated;
	}
	public void setConnOrignated(int connOrignated) {
		this.connOrignated = connOrignated;
	}
	public int getConnReceived() {
		return connReceived;
	}
	public void setConnReceived(int connReceived) {
		this.connReceived = connReceived;
	}
	public String getIpaddress() {
		return ipaddress;
	}
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}
	public long getPacketReceived() {
		return packetReceived;
	}
	public void setPacketReceived(long packetReceived) {
		this.packetReceived = packetReceived;
	}
	public long getPacketSent() {
		return packetSent;
	}
	public void setPacketSent(long packetSent) {
		this.packetSent = packetSent;
	}
}
