/*
 * Checks the static Utility address helpers on plain strings, with no database or other setup.
 */
package com.belvibex.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The address checks behind the IP, route and report-filter screens, and the subnet range the
 * log queries use.
 */
public class UtilityAddressTest {

	@Test
	public void subnetGivesItsFirstAndLastAddress() {
		// For /22 the first 22 bits stay. The third octet, 5, is 00000101: clearing its low two
		// bits gives 4 and setting them gives 7, while the last octet spans 0 to 255. /32 leaves
		// the single address and /0 spans every address.
		assertArrayEquals(new String[] { "192.168.4.0", "192.168.7.255" }, Utility.getFromAndToIPFromSubnet("192.168.5.9/22"));
		assertArrayEquals(new String[] { "10.0.0.7", "10.0.0.7" }, Utility.getFromAndToIPFromSubnet("10.0.0.7/32"));
		assertArrayEquals(new String[] { "0.0.0.0", "255.255.255.255" }, Utility.getFromAndToIPFromSubnet("8.8.8.8/0"));
	}

	@Test
	public void masksMustBeContiguous() {
		assertTrue(Utility.validMaskAddress("255.255.255.0"));
		assertTrue(Utility.validMaskAddress("255.255.255.255"));
		assertTrue(Utility.validMaskAddress("0.0.0.0"));
		assertFalse(Utility.validMaskAddress("255.0.255.0"));
		assertFalse(Utility.validMaskAddress("255.255.255.1"));
		assertFalse(Utility.validMaskAddress("255.255.256.0"));
	}

	@Test
	public void addressesNeedFourPartsFrom0To255() {
		assertTrue(Utility.validIPAddress("192.168.0.1"));
		assertFalse(Utility.validIPAddress("192.168.0"));
		assertFalse(Utility.validIPAddress("192.168.0.1.5"));
		assertFalse(Utility.validIPAddress("192.168..1"));
		assertFalse(Utility.validIPAddress("192.168.0.256"));
		assertFalse(Utility.validIPAddress("192.168.0.-1"));
		assertFalse(Utility.validBroadcastAddress("192.168.0.x"));
	}

	@Test
	public void filterAddressAcceptsAddressRangeAndSubnet() {
		// An empty string means the input is accepted; any rejected input, including a blank, gets
		// a non-empty result.
		assertEquals("", Utility.checkIPAddress("10.1.1.1"));
		assertEquals("", Utility.checkIPAddress("10.1.1.1-10.1.1.9"));
		assertEquals("", Utility.checkIPAddress("10.1.0.0/16"));
		assertFalse(Utility.checkIPAddress("10.1.0.0/33").equals(""));
		assertFalse(Utility.checkIPAddress("10.1.1.1-").equals(""));
		assertFalse(Utility.checkIPAddress("10.1.1.300").equals(""));
		assertFalse(Utility.checkIPAddress(" ").equals(""));
	}
}
