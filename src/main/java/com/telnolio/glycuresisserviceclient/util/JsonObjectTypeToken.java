/*
 * Captures the generic type JsonObject as a TypeToken for Gson.
 */
package com.telnolio.glycuresisserviceclient.util;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

final class JsonObjectTypeToken extends TypeToken<JsonObject> {
}
