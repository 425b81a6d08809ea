package com.evvenex.b2b.ui.codec;

/**
 * Base64 with the '+' and '/' alphabet and '=' padding. encode and decode return null for null
 * input.
 */
public final class Base64 {

	private static final int BITS_PER_BLOCK = 24;
	private static final int BYTE_BITS = 8;
	private static final int TWO_BYTE_BITS = 16; // two additional bytes
	private static final int QUARTER_BYTE_BITS = 4;// characters per encoded
													// block

	private static final int ALPHABET_SIZE = 64; // number of valid characters
													// in the encoded data

	private static final int ASCII_SIZE = 128; // ASCII's size

	/**
	 * b & SIGN_MASK is nonzero exactly when the byte is negative, which tells whether >> copied
	 * sign bits that must be cleared.
	 */
	private static final int SIGN_MASK = 0xFFFFFF80; // is used on converting
														// from int to byte with
														// extension, if the bit
														// is set an 1 will be
														// set before

	private static char PAD_CHAR = '='; // chosen some value not in the alphabet

	// for fast character searching
	private static byte[] decodeTable = new byte[ASCII_SIZE];
	// for fast encoding
	private static char[] encodeTable = new char[ALPHABET_SIZE];

	static {
		// Init decode table,
		for (int i = 0; i < ASCII_SIZE; i++) {
			// Every character not set below keeps -1, which isBase64Char treats as outside the
			// alphabet. This includes '='.
			decodeTable[i] = -1; // According to value '-1' character is invalid
									// in the special encoded data
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		// Init encode table
		for (int i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}
		for (int i = 26, j = 0; i <= 51; i++, j++) {
			encodeTable[i] = (char) ('a' + j);
		}
		for (int i = 52, j = 0; i <= 61; i++, j++) {
			encodeTable[i] = (char) ('0' + j);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/** Check whether character is whitespace or not. */
	private static boolean isWhitespace(char symbol) {
		return symbol == ' ' || symbol == '\r' || symbol == '\n'
				|| symbol == '\t';
	}

	/** Check whether character is pad character or not */
	private static boolean isPad(char symbol) {
		return symbol == PAD_CHAR;
	}

	/**
	 * Check whether character belongs to the base64 alphabet
	 */
	private static boolean isBase64Char(char symbol) {
		// The range check must come first, because a char of 128 or above would index past
		// decodeTable.
		return (symbol < ASCII_SIZE) && (decodeTable[symbol] != -1);
	}

	/** Encodes sequence of bytes with base64 algorithm */
	public static String encode(byte[] value) {
		if (value != null) {
			String result; // result string
			int index = 0; // index in the 'value' array

			int valueLength = value.length;
			// size in bits
			int size = valueLength * BYTE_BITS;
			// if size is 0, return empty string
			if (size == 0) {
				return "";
			}
			// remaining bits after the completed blocks
			int pads = size % BITS_PER_BLOCK;
			// amount of completed blocks by 24 bits
			int completedBlocks = size / BITS_PER_BLOCK;

			// Output is four characters per started 24-bit block. For example, 5 bytes give 40
			// bits, one full block plus 16 bits, so 8 characters.
			char[] resultArray;

			if (pads != 0) {
				resultArray = new char[(completedBlocks + 1)
						* QUARTER_BYTE_BITS];
			} else {
				resultArray = new char[completedBlocks * QUARTER_BYTE_BITS];
			}

			int resultIndex = 0;
			// Analyse 3 continuous bytes in the each loop for transforming them
			// to the 4 special characters
			for (int i = 0; i < completedBlocks; i++) {
				// get bytes from source, which will be encoded
				byte b0 = value[index++];
				byte b1 = value[index++];
				byte b2 = value[index++];

				byte l0 = (byte) (b0 & 0x03);
				byte l1 = (byte) (b1 & 0x0F);
				// For a negative byte, >> fills the top bits with ones, and the XOR clears them so
				// the index stays 0 to 63. Example: 0x80 is -128, and -128 >> 2 is -32; XOR 0xC0
				// and the byte cast leave 0x20, index 32.
				byte h0 = (byte) ((b0 & SIGN_MASK) == 0 ? b0 >> 2
						: (b0 >> 2) ^ 0xC0);
				byte h1 = (byte) ((b1 & SIGN_MASK) == 0 ? b1 >> 4
						: (b1 >> 4) ^ 0xF0);
				byte h2 = (byte) ((b2 & SIGN_MASK) == 0 ? b2 >> 6
						: (b2 >> 6) ^ 0xFC);

				resultArray[resultIndex++] = encodeTable[h0];
				// QUARTER_BYTE_BITS serves here as a shift of 4, placing the low 2 bits of b0
				// above the high 4 bits of b1.
				resultArray[resultIndex++] = encodeTable[h1 | (l0 << QUARTER_BYTE_BITS)];
				resultArray[resultIndex++] = encodeTable[h2 | (l1 << 2)];
				resultArray[resultIndex++] = encodeTable[b2 & 0x3F];
			}
			// if remain 8 bits
			if (pads == BYTE_BITS) {
				// get only one byte
				byte b0 = value[index];
				byte l = (byte) (b0 & 0x03);
				byte h = (byte) ((b0 & SIGN_MASK) == 0 ? b0 >> 2
						: (b0 >> 2) ^ 0xC0);

				resultArray[resultIndex++] = encodeTable[h];
				// The low 2 bits of the single byte fill the top of a six-bit index, and its
				// remaining four bits are zero.
				resultArray[resultIndex++] = encodeTable[l << QUARTER_BYTE_BITS];
				resultArray[resultIndex++] = PAD_CHAR;
				resultArray[resultIndex++] = PAD_CHAR;
			} else {
				// if remain 16 bits
				if (pads == TWO_BYTE_BITS) {
					// get two bytes in the buffer
					byte b0 = value[index++];
					byte b1 = value[index];
					byte l0 = (byte) (b0 & 0x03);
					byte l1 = (byte) (b1 & 0x0F);
					byte h0 = (byte) ((b0 & SIGN_MASK) == 0 ? b0 >> 2
							: (b0 >> 2) ^ 0xC0);
					byte h1 = (byte) ((b1 & SIGN_MASK) == 0 ? b1 >> 4
							: (b1 >> 4) ^ 0xF0);

					// Example: the two bytes 77 and 97 give indexes 19, 22 and 4 plus one pad, so
					// the result is "TWE=".
					resultArray[resultIndex++] = encodeTable[h0];
					resultArray[resultIndex++] = encodeTable[h1 | (l0 << QUARTER_BYTE_BITS)];
					resultArray[resultIndex++] = encodeTable[l1 << 2];
					resultArray[resultIndex++] = PAD_CHAR;
				}
			}
			result = new String(resultArray);
			return result;
		} else {
			return null;
		}
	}

	public static byte[] decode(String value) {
		if (value != null) {
			byte[] result; // result array
			// toCharArray gives a separate array, so removeWhitespace can compact it in place
			// without touching value.
			char[] v = value.toCharArray();
			// remove whitespace, then return null if the remaining length
			// isn't a multiple of four
			int vLength = removeWhitespace(v);
			int charactersCount;

			// Length is checked after whitespace is removed. "TWE" returns null, while "TW E="
			// decodes.
			if ((vLength % QUARTER_BYTE_BITS) != 0) {
				return null;
			}
			// return empty array if array characters count is 0
			charactersCount = vLength / QUARTER_BYTE_BITS;
			if (charactersCount == 0) {
				return new byte[0];
			}

			// The buffer is sized for input with no padding and returned as is in that case.
			// Padded input is copied into a shorter array.
			byte[] singleBuffer = new byte[charactersCount * 3];

			int index = 0;
			int outIndex = 0;
			// Here we can quickly decode completed elements, which count is
			// less that 'charactersCount'
			for (int i = 0; i < charactersCount - 1; i++) {
				char v0 = v[index++];
				char v1 = v[index++];
				char v2 = v[index++];
				char v3 = v[index++];
				// '=' is not a base64 char, so padding in any group but the last makes the input
				// invalid.
				if (!isBase64Char(v0) || !isBase64Char(v1)
						|| !isBase64Char(v2) || !isBase64Char(v3)) {
					return null; // source data is invalid, return null
				}
				// get separate characters
				byte v8bits0 = decodeTable[v0];
				byte v8bits1 = decodeTable[v1];
				byte v8bits2 = decodeTable[v2];
				byte v8bits3 = decodeTable[v3];
				// decode four characters into three bytes
				singleBuffer[outIndex++] = (byte) ((v8bits0 << 2) | (v8bits1 >> 4));
				singleBuffer[outIndex++] = (byte) ((v8bits1 & 0x0F) << 4
						| ((v8bits2 >> 2) & 0x0F));
				singleBuffer[outIndex++] = (byte) ((v8bits2 << 6) | v8bits3);
			}
			//decode last four characters
			char c0 = v[index++];
			char c1 = v[index++];

			if (isBase64Char(c0) && isBase64Char(c1)) {
				byte v8bits0 = decodeTable[c0];
				byte v8bits1 = decodeTable[c1];

				c0 = v[index++];
				c1 = v[index++];
				// if the two last characters are valid base64 characters
				if (isBase64Char(c0) && isBase64Char(c1)) {
					byte v8bits2 = decodeTable[c0];
					byte v8bits3 = decodeTable[c1];

					singleBuffer[outIndex++] = (byte) ((v8bits0 << 2) | (v8bits1 >> 4));
					singleBuffer[outIndex++] = (byte) ((v8bits1 & 0x0F) << 4
							| ((v8bits2 >> 2) & 0x0F));
					singleBuffer[outIndex++] = (byte) ((v8bits2 << 6) | v8bits3);
					result = singleBuffer;
				} else {
					// both characters are '=' (PAD_CHAR) then decode only one byte
					if (isPad(c0) && isPad(c1)) {
						// With "xx==", the low four bits of the second character carry no data and
						// must be zero; otherwise the result is null.
						if ((v8bits1 & 0x0F) == 0) {
							result = new byte[outIndex + 1];
							System.arraycopy(singleBuffer, 0, result, 0,
									outIndex);
							result[outIndex] = (byte) ((v8bits0 << 2) | (v8bits1 >> 4));
						} else {
							return null; // source data is invalid
						}
					} else {
						// Only "xxx=" is accepted here. A pad followed by a non-pad character, as
						// in "xx=x", returns null.
						if (!isPad(c0) && isPad(c1)) { // There only one special
														// character and it is
														// '='
							byte v8bits2 = decodeTable[c0];
							// Example "TWE=": T, W and E are 19, 22 and 4. Since 4 has zero low
							// bits, the bytes are 77 and 97.
							if ((v8bits2 & 0x03) == 0) {
								result = new byte[outIndex + 2];
								System.arraycopy(singleBuffer, 0, result, 0,
										outIndex);
								result[outIndex] = (byte) ((v8bits0 << 2) | (v8bits1 >> 4));
								result[outIndex + 1] = (byte) ((v8bits1 & 0x0F) << 4
										| ((v8bits2 >> 2) & 0x0F));
							} else {
								return null; // Invalid source
							}

						} else {
							return null; // Invalid source
						}
					}
				}
			} else {
				return null; // Invalid source
			}
			return result;
		} else {
			return null; // Invalid source
		}
	}

	/** Removes whitespaces from the base64 sequence */
	private static int removeWhitespace(char[] data) {
		// Returns the count of kept characters. Positions at and after that count hold stale data
		// and must not be read.
		int newSize = 0;
		if (data != null) {
			int count = data.length;
			// Current index in the arrays
			for (int i = 0; i < count; i++) {
				if (!isWhitespace(data[i])) {
					data[newSize++] = data[i];
				}
			}

		}
		return newSize;
	}
}
