/*
 * Holds one type/value attribute of a Command, whose value bytes can be read back as text, as
 * numbers through Utility's network-order helpers, or encoded as a type-length-value record.
 */
package com.belvibex.utility;

public class CommandAttribute {
	int type;

	byte[] value;
	
	public CommandAttribute(int type, byte[] value) {
		this.type = type;
		this.value = value;
	}

	public String toString() {
		return (new String(this.value));
	}

	public int toInt() {
		return (Utility.byteToIntNetworkOrder(this.value));
	}

	public long toLong() {
		return (Utility.byteToLongNetworkOrder(this.value));
	}

	public int toShort(){
		return (Utility.byteToShortNetworkOrder(this.value,0));
		
	}
    public int getType(){
    	return (this.type);
    }
	
	/**
	 * Two bytes of type, two of length, then the value; a null value counts as length 0, so a
	 * 3-byte value yields 7 bytes and null yields 4.
	 */
	public byte[] getBytes() {

		
		int length;
		if (this.value == null) {
			length = 0;
		} else {
			length = this.value.length;
		}
		byte[] out = new byte[length + 4];
		System.arraycopy(Utility.shortToByteNetworkOrder(this.type), 0, out, 0,
				2);
		System.arraycopy(Utility.shortToByteNetworkOrder(length), 0, out, 2, 2);

		if (length > 0) {
			System.arraycopy(this.value, 0, out, 4, length);
		}
		return (out);

	}
	public byte[] toBytes(){
		return(this.value);
	}

}
