/*
 * Keeps the Map<String, String> type arguments at runtime so Gson can deserialize into that type.
 */
package it.norradex.app

import com.google.gson.reflect.TypeToken

class DraftSurveyMapTypeToken : TypeToken<Map<String, String>>()
