/*
 * Models one protocol command: header values, authentication data, a raw message payload and a
 * Vector of CommandAttribute entries. Callers fill the fields through the constructor or the
 * setters, then getBytes serializes the header and payload, while toHTML and toString render the
 * version, type and each attribute for display. The attribute list is held by reference, so the
 * vector passed in and the one returned by getAttributes are this command's live list.
 */
package com.belvibex.utility;

import com.belvibex.iips.RuntimeVars;

import java.util.Vector;

public class Command {
	protected int MsgLength;
	protected int ProtocolVersion;
	protected byte[] Res1;
	protected int MsgType;
	protected byte[] Res2;
	protected byte[] AuthData;
	protected byte[] Message;

	protected Vector Attributes;

	public Command() {
		Attributes = new Vector();
	}

	/**
	 * A null list is replaced by an empty Vector so addAttribute and the display loops never meet
	 * null; MsgLength stays 0 and the byte arrays stay null until set.
	 */
	public Command(int ProtocolVersion, int MsgType, Vector Attributes) {

		if (Attributes != null) {
			this.Attributes = Attributes;
		} else {
			this.Attributes = new Vector();
		}
		this.ProtocolVersion = ProtocolVersion;
		this.MsgType = MsgType;
	}

	/**
	 * getBytes writes this value as it stands and never derives it from the payload, so it must be
	 * set before serializing.
	 */
	public void setMsgLenght(int len) {
		MsgLength = len;

	}

	public void setProtocolVersion(byte ver) {
		ProtocolVersion = ver;

	}

	public int getProtocolVersion() {
		return (ProtocolVersion);
	}

	public void setRes1(byte[] res) {
		Res1 = res;

	}

	public void setMessageType(int type) {
		MsgType = type;

	}

	public int getMessageType() {
		return (MsgType);
	}

	public void setRes2(byte[] res) {
		Res2 = res;

	}

	public void setAuthData(byte[] auth) {
		AuthData = auth;

	}

	public byte[] getAuthData() {
		return (AuthData);
	}

	public void setMessage(byte[] msg) {
		Message = msg;

	}

	public byte[] getMessage() {
		return (Message);
	}

	public void addAttribute(CommandAttribute att) {
		Attributes.add(att);

	}

	public Vector getAttributes() {
		return (Attributes);
	}

	/**
	 * Lays out a fixed 28-byte header: length in offsets 0 to 3, the version's low byte at 4, the
	 * type in 6 and 7, all other offsets zero; the message bytes follow. Only the low 8 bits of
	 * the version survive the cast, so a version of 300 is written as 44. Attributes, AuthData,
	 * Res1 and Res2 are not written here.
	 */
	public byte[] getBytes() {
		byte[] out = new byte[28];
		out[4] = (byte) this.ProtocolVersion;
		System.arraycopy(Utility.shortToByteNetworkOrder(this.MsgType), 0, out,
				6, 2);
		System.arraycopy(Utility.intToByteNetworkOrder(this.MsgLength), 0, out,
				0, 4);

		out = Utility.concatByte(out, this.getMessage());
		Utility.printByte(out);
		return (out);
	}

	public String toHTML() {
		String str = "";

		str += RuntimeVars.startUlTag + RuntimeVars.startLiTag
				+ "  Protocol Version  = " + this.ProtocolVersion
				+ RuntimeVars.endLiTag;
		str += RuntimeVars.startLiTag + "  Msg Type          = "
				+ this.MsgType + RuntimeVars.endLiTag;
		str += RuntimeVars.startLiTag + "  Attributes        = "
				+ RuntimeVars.endLiTag + RuntimeVars.startUlTag;
		// Every element must be a CommandAttribute or the cast throws; each Value shows the
		// attribute's bytes as text via CommandAttribute.toString.
		for (int i = 0; i < this.Attributes.size(); i++) {
			CommandAttribute ca = (CommandAttribute) this.Attributes
					.elementAt(i);
			str += RuntimeVars.startLiTag + "     Type          = "
					+ ca.getType() + RuntimeVars.endLiTag;
			str += RuntimeVars.startLiTag + "     Value         = " + ca
					+ RuntimeVars.endLiTag;
		}

		str += RuntimeVars.endUlTag + RuntimeVars.endUlTag;
		return (str);
	}

	public String toString() {
		String str = "";

		str += " Protocol Version  = " + this.ProtocolVersion + "\n";
		str += " Msg Type          = " + this.MsgType + "\n";
		str += " Attributes        = \n";
		for (int i = 0; i < this.Attributes.size(); i++) {
			CommandAttribute ca = (CommandAttribute) this.Attributes
					.elementAt(i);
			str += "     Type          = " + ca.getType() + "\n";
			str += "     Value         = " + ca + "\n";
		}
		return (str);
	}

}
