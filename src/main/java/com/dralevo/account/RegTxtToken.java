/*
 * Captures List<String> as a Gson Type for the "regtxt" array.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RegTxtToken extends TypeToken<List<String>>{
	
}
