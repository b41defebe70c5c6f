package app.barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class BarcodeEncoder {
    public static final byte[] alphaTable = new byte[]{};
    public static final byte[] punctTable = new byte[]{};
    public static final byte[] alphaIndex = new byte[128];
    public static final byte[] punctIndex = new byte[128];
    public static final Charset LATIN1_CHARSET;

    static {
        LATIN1_CHARSET = StandardCharsets.ISO_8859_1;
        Arrays.fill(alphaIndex, (byte)-1);
        for (int i = 0; i < alphaTable.length; ++i) {
            byte code = alphaTable[i];
            if (code <= 0) continue;
            alphaIndex[code] = (byte)i;
        }
        Arrays.fill(punctIndex, (byte)-1);
        for (int i = 0; i < punctTable.length; ++i) {
            byte code = punctTable[i];
            if (code <= 0) continue;
            punctIndex[code] = (byte)i;
        }
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || c >= 'a' && c <= 'z';
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || c >= 'A' && c <= 'Z';
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean hasPunctCode(char c) {
        return alphaIndex[c] != -1;
    }

    // mode 0: upper case, 1: lower case, 2: alphaIndex table, any other: punctIndex table
    public static int encodeText(CharSequence text, int start, int count, StringBuilder output, int mode) {
        StringBuilder codes = new StringBuilder(count);
        int index = 0;
        do {
            int position = start + index;
            int ch = text.charAt(position);
            switch (mode) {
                case 0: {
                    if (isUpperOrSpace((char)ch)) {
                        codes.append((char)(ch == 32 ? '\u001a' : ch - 65));
                    } else if (isLowerOrSpace((char)ch)) {
                        codes.append('\u001b');
                        mode = 1;
                        continue;
                    } else if (hasPunctCode((char)ch)) {
                        codes.append('\u001c');
                        mode = 2;
                        continue;
                    } else {
                        codes.append('\u001d');
                        codes.append((char)BarcodeEncoder.punctIndex[ch]);
                    }
                    break;
                }
                case 1: {
                    if (isLowerOrSpace((char)ch)) {
                        codes.append((char)(ch == 32 ? '\u001a' : ch - 97));
                    } else if (isUpperOrSpace((char)ch)) {
                        codes.append('\u001b');
                        codes.append((char)(ch - 65));
                    } else if (hasPunctCode((char)ch)) {
                        codes.append('\u001c');
                        mode = 2;
                        continue;
                    } else {
                        codes.append('\u001d');
                        codes.append((char)BarcodeEncoder.punctIndex[ch]);
                    }
                    break;
                }
                case 2: {
                    if (hasPunctCode((char)ch)) {
                        codes.append((char)BarcodeEncoder.alphaIndex[ch]);
                    } else if (isUpperOrSpace((char)ch)) {
                        codes.append('\u001c');
                        mode = 0;
                        continue;
                    } else if (isLowerOrSpace((char)ch)) {
                        codes.append('\u001b');
                        mode = 1;
                        continue;
                    } else {
                        if (position + 1 < count) {
                            char next = text.charAt(position + 1);
                            if (BarcodeEncoder.punctIndex[next] != -1) {
                                mode = 3;
                                codes.append('\u0019');
                                continue;
                            }
                        }
                        codes.append('\u001d');
                        codes.append((char)BarcodeEncoder.punctIndex[ch]);
                    }
                    break;
                }
                default: {
                    if (BarcodeEncoder.punctIndex[ch] == -1) {
                        codes.append('\u001d');
                        mode = 0;
                        continue;
                    }
                    codes.append((char)BarcodeEncoder.punctIndex[ch]);
                }
            }
            if (++index < count) continue;
            int length = codes.length();
            char c = '\u0000';
            for (int i = 0; i < length; ++i) {
                if (i % 2 != 0) {
                    c = (char)(codes.charAt(i) + c * 30);
                    output.append(c);
                    continue;
                }
                c = codes.charAt(i);
            }
            if (length % 2 != 0) {
                output.append((char)(c * 30 + 29));
            }
            return mode;
        } while (true);
    }

    public static void encodeBytes(byte[] bytes, int count, int mode, StringBuilder stringBuilder) {
        char c = count == 1 && mode == 0 ? (char)'\u0391' : (count % 6 == 0 ? (char)'\u039c' : '\u0385');
        stringBuilder.append(c);
        int index = 0;
        int offset = 0;
        if (offset + count - index >= 6) {
            char[] digits = new char[5];
            int position = index;
            while (offset + count - position >= 6) {
                long value = 0L;
                for (index = 0; index < 6; ++index) {
                    value = (value << 8) + (long)(bytes[position + index] & 255);
                }
                for (index = 0; index < 5; ++index) {
                    digits[index] = (char)(value % 900L);
                    value /= 900L;
                }
                for (index = 4; index >= 0; --index) {
                    stringBuilder.append(digits[index]);
                }
                position += 6;
            }
            index = position;
        }
        while (true) {
            if (index >= offset + count) {
                return;
            }
            stringBuilder.append((char)(bytes[index] & 255));
            ++index;
        }
    }

    public static void encodeNumeric(String text, int start, int count, StringBuilder stringBuilder) {
        int chunk;
        StringBuilder digits = new StringBuilder(count / 3 + 1);
        BigInteger base = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        for (int index = 0; index < count; index += chunk) {
            digits.setLength(0);
            chunk = Math.min(44, count - index);
            BigInteger value = new BigInteger("1" + text.substring(start + index, index + (start + chunk)));
            do {
                digits.append((char)value.mod(base).intValue());
                value = value.divide(base);
            } while (!value.equals(zero));
            int position = digits.length();
            while (--position >= 0) {
                stringBuilder.append(digits.charAt(position));
            }
        }
    }
}
