/*
 * Converts between bytes and standard Base64 text with the +/ alphabet and = padding. decode skips
 * whitespace, maps each character back to six bits and packs every four characters into three
 * bytes, returning null on any character outside the alphabet. encode walks the input in
 * three-byte groups, looks each six-bit slice up in MAP, adds a newline after every 76 output
 * characters and pads the last partial group.
 */
package com.base.framwork.security;

import java.io.UnsupportedEncodingException;

public final class Base64 {
	/**
	 * The index is the six-bit value, so MAP[0] is 'A' and MAP[63] is '/'; decode reverses this
	 * with arithmetic rather than a lookup.
	 */
	private static final byte[] MAP = new byte[] { 'A', 'B', 'C', 'D', 'E', 'F',
			'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
			'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
			'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
			't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', '+', '/' };

	public static byte[] decode(byte[] src) {
		return decode(src, src.length);
	}

	public static byte[] decode(byte[] src, int len) {
		// Four characters give at most three bytes, so input shorter than four characters returns
		// an empty array at once.
		byte[] buffer = new byte[len / 4 * 3];

		if (buffer.length == 0) {
			return new byte[0];
		}

		// skip trailing whitespace and count '=' padding
		int n = len;
		int numEquals = 0;
		int b;
		// Scans backwards over newline, carriage return, space and tab (10, 13, 32, 9) and counts
		// '=' (61). n ends just past the last data character, which keeps padding out of the main
		// loop.
		while (n > 0) {
			b = src[(n - 1)];
			if ((b != 10) && (b != 13) && (b != 32) && (b != 9)) {
				if (b != 61)
					break;
				numEquals++;
			}

			n--;
		}

		int sl = 0;
		int accum = 0;
		int len6 = 0;
		for (int i = 0; i < n; i++) {
			b = src[i];
			if ((b == 10) || (b == 13) || (b == 32) || (b == 9)) {
				continue;
			}

			// Maps the ASCII ranges to six-bit values: 'A' (65) minus 65 is 0, 'a' (97) minus 71
			// is 26, '0' (48) plus 4 is 52.
			if ((b >= 65) && (b <= 90))
				b -= 65;
			else if ((b >= 97) && (b <= 122))
				b -= 71;
			else if ((b >= 48) && (b <= 57))
				b += 4;
			else if (b == 43)
				b = 62;
			else if (b == 47) {
				b = 63;
			} else {
				return null;
			}

			// Bits build up from the right; after every fourth character the low 24 bits of accum
			// hold three whole bytes. Older bits drop off the top of the int or are masked away.
			accum <<= 6;
			accum |= (b & 0xFF);
			if (len6 % 4 == 3) {
				buffer[(sl++)] = (byte) (accum >> 16 & 0xFF);
				buffer[(sl++)] = (byte) (accum >> 8 & 0xFF);
				buffer[(sl++)] = (byte) (accum & 0xFF);
			}
			len6++;
		}

		// With one '=', three characters leave 18 bits; shifting by 6 fills 24 bits and two bytes
		// are written. With two, the shift is 12 and only one byte is written.
		if (numEquals > 0) {
			accum <<= 6 * numEquals;
			buffer[(sl++)] = (byte) (accum >> 16 & 0xFF);
			if (numEquals == 1) {
				buffer[(sl++)] = (byte) (accum >> 8 & 0xFF);
			}
		}

		// Trims the result to the bytes actually written.
		byte[] result = new byte[sl];
		System.arraycopy(buffer, 0, result, 0, sl);
		return result;
	}

	public static String encode(byte[] input, String encoding)
			throws UnsupportedEncodingException {
		// Sized for four characters per three bytes, plus one newline per 76 characters, plus room
		// for padding.
		byte[] buffer = new byte[input.length * 4 / 3
				+ (input.length * 4 / 3) / 76 + 3];

		int code = 0;

		int prev = 0;
		int end = input.length - input.length % 3;
		for (int idx = 0; idx < end; idx += 3) {
			buffer[(code++)] = MAP[((input[idx] & 0xFF) >> 2)];
			buffer[(code++)] = MAP[((input[idx] & 0x3) << 4 | (input[(idx + 1)] & 0xFF) >> 4)];

			buffer[(code++)] = MAP[((input[(idx + 1)] & 0xF) << 2 | (input[(idx + 2)] & 0xFF) >> 6)];

			buffer[(code++)] = MAP[(input[(idx + 2)] & 0x3F)];
			// line break after every 76 output characters
			if ((code - prev) % 76 == 0) {
				if (code != 0) {
					buffer[(code++)] = 10;
					prev++;
				}
			}
		}

		// One leftover byte gives two characters and '=='; two leftover bytes give three
		// characters and '='.
		switch (input.length % 3) {
		case 1:
			buffer[(code++)] = MAP[((input[end] & 0xFF) >> 2)];
			buffer[(code++)] = MAP[((input[end] & 0x3) << 4)];
			buffer[(code++)] = 61;
			buffer[(code++)] = 61;
			break;
		case 2:
			buffer[(code++)] = MAP[((input[end] & 0xFF) >> 2)];
			buffer[(code++)] = MAP[((input[end] & 0x3) << 4 | (input[(end + 1)] & 0xFF) >> 4)];

			buffer[(code++)] = MAP[((input[(end + 1)] & 0xF) << 2)];
			buffer[(code++)] = 61;
		}

		// Only the first code bytes are used; an unknown encoding name throws.
		return new String(buffer, 0, code, encoding);
	}
}
