/*
 * Checks NewInputStream over a ByteArrayInputStream. readByte must return each byte in order as a
 * signed value, and getPercent on a stream with no bytes must give 0 rather than fail.
 */
package com.fenvinix.io;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/** NewInputStream over plain bytes. */
public class NewInputStreamTest {

	@Test
	public void readByteGivesEachSignedByte() {
		NewInputStream in = new NewInputStream(new ByteArrayInputStream(new byte[] { -3, 7, 0 }));
		assertEquals(-3, in.readByte());
		assertEquals(7, in.readByte());
		assertEquals(0, in.readByte());
	}

	@Test
	public void percentLeftOfAnEmptyStreamIsZero() {
		assertEquals(0, new NewInputStream(new ByteArrayInputStream(new byte[0])).getPercent());
	}
}
