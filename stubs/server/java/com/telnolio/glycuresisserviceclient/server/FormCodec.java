// Test server standing in for the app's backend: lenient decoding of query strings and form bodies.
package com.telnolio.glycuresisserviceclient.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app's GET query values are URL-encoded with a space as %20, yet a URL may be built by plain
 * concatenation; form bodies are properly encoded. So: %XX is decoded when it is a valid escape and kept as text otherwise; '+'
 * means a space only in form bodies (in a query it may be a literal '+' the app sent). The result
 * is read as UTF-8.
 */
final class FormCodec {
    private FormCodec() {
    }

    /** Splits "a=1&b=2" into {@code out}; a later duplicate name replaces the earlier value. */
    static void parseInto(String raw, boolean plusIsSpace, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), plusIsSpace);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), plusIsSpace);
            if (!name.isEmpty()) {
                out.put(name, value);
            }
        }
    }

    static String decode(String text, boolean plusIsSpace) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                bytes.write(Character.digit(text.charAt(i + 1), 16) * 16 + Character.digit(text.charAt(i + 2), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                bytes.write(' ');
            } else if (c < 0x80) {
                bytes.write(c);
            } else {
                // A raw non-ASCII character (form bodies are read as ISO-8859-1, so it is one byte).
                byte[] encoded = c <= 0xFF && !Character.isSurrogate(c)
                        ? new byte[]{(byte) c}
                        : String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(encoded, 0, encoded.length);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }
}
