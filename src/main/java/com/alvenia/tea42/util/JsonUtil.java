package com.alvenia.tea42.util;

import java.util.ArrayList;

public class JsonUtil {

    /**
     * format json string
     *
     * @param json json string
     * @param tab  indent string for each layer
     * @return formatted json string
     */
    public static String formatJson(String json, String tab) {
        // Null or blank input returns null, not an empty string.
        if (json == null || json.trim().length() == 0) {
            return null;
        }

        ArrayList<String> tokens = new ArrayList<String>();
        String token;
        while (json.length() > 0) {
            token = getToken(json);
            json = json.substring(token.length());
            tokens.add(token.trim());
        }
        //最长的属性名长度，用于对齐
        int maxNameLength = 0;
        for (int i = 0; i < tokens.size(); i++) {
            // Widths are counted in bytes of the default charset, so non-ASCII names pad
            // differently. With UTF-8 the quoted name "é" counts 4, not 3.
            int length = tokens.get(i).getBytes().length;
            if (length > maxNameLength && i < tokens.size() - 1 && tokens.get(i + 1).equals(":")) {
                maxNameLength = length;
            }
        }
        StringBuilder builder = new StringBuilder();
        int layer = 0;
        for (int i = 0; i < tokens.size(); i++) {
            token = tokens.get(i);
            if (token.equals(",")) {
                builder.append(token);
                doFill(builder, layer, tab);
            } else if (token.equals(":")) {
                builder.append(" " + token + " ");
            } else if (token.equals("{")) {
                // An opening brace or bracket as the last token has no next token and throws here.
                if (tokens.get(i + 1).equals("}")) {
                    i++;
                    builder.append("{ }");
                } else {
                    layer++;
                    builder.append(token);
                    doFill(builder, layer, tab);
                }
            } else if (token.equals("}")) {
                // Unbalanced closers drive the layer below zero, and doFill then adds no indent.
                layer--;
                doFill(builder, layer, tab);
                builder.append(token);
            } else if (token.equals("[")) {
                if (tokens.get(i + 1).equals("]")) {
                    i++;
                    builder.append("[ ]");
                } else {
                    layer++;
                    builder.append(token);
                    doFill(builder, layer, tab);
                }
            } else if (token.equals("]")) {
                layer--;
                doFill(builder, layer, tab);
                builder.append(token);
            } else {
                builder.append(token);
                //整体美化
                if (i < tokens.size() - 1) {
                    if (tokens.get(i + 1).equals(":")) {
                        // Pads every name to the longest one. With maxNameLength 6, "id" (4 bytes
                        // with quotes) gets 2 spaces before " : ".
                        int forNameLength = maxNameLength - token.getBytes().length;
                        if (forNameLength > 0) {
                            for (int j = 0; j < forNameLength; j++) {
                                builder.append(" ");
                            }
                        }
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns a lone structural character when nothing precedes it; otherwise it stops before that
     * character. Because the caller cuts by the returned length, that character starts the next
     * token.
     */
    private static String getToken(String json) {
            StringBuilder tokenBuffer = new StringBuilder();
        boolean inQuotes = false;
        while (json.length() > 0) {
            String character = json.substring(0, 1);
            json = json.substring(1);
            if (!inQuotes && (character.equals(":") || character.equals("{") || character.equals("}") || character.equals("[") || character.equals("]") || character.equals(","))) {
                if (tokenBuffer.toString().trim().length() == 0) {
                    tokenBuffer.append(character);
                }
                break;
            } else if (character.equals("\\")) {
                tokenBuffer.append(character);
                tokenBuffer.append(json.substring(0, 1));
                json = json.substring(1);
            } else if (character.equals("\"")) {
                tokenBuffer.append(character);
                if (inQuotes) {
                    break;
                }
                inQuotes = true;
            } else {
                tokenBuffer.append(character);
            }
        }
        return (tokenBuffer.toString());
    }

    private static void doFill(StringBuilder builder, int layer, String tab) {
        builder.append("\n");
        for (int i = 0; i < layer; i++) {
            builder.append(tab);
        }
    }
}
