/*
 * Turns server JSON strings into JsonData results and HotWordEntity lists. Each parser starts from
 * an empty result, fills it while parsing, and on a JSONException prints the error and returns
 * whatever was filled so far. A null input gives an empty result. optStringOrEmpty is the shared
 * reader, and it yields "" for absent keys.
 */
package com.quavoro.util;

import com.quavoro.bean.HotWordEntity;
import com.quavoro.bean.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回的JSON转化的对象
 */
public class ResponseJsonParser {

	/**
	 * 解析返回的Code和Msg
	 * @param json String
	 * @return JsonData
	 */
	public static JsonData parseCodeMsg(String json) {
		JsonData data = new JsonData();
		if (json != null) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// A body without code or msg gives "" for that field rather than null.
				data.setCode(optStringOrEmpty(jsonObject, "code"));
				data.setMsg(optStringOrEmpty(jsonObject, "msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
 	
	/**
	 * 解析Hot Words列表
	 * @return list
	 */
    public static List<HotWordEntity> parseHotWords(String jsonInfo){
	    List<HotWordEntity> result = new ArrayList<HotWordEntity>();
        if (jsonInfo != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonInfo);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is read as a string and parsed again, so elements must be
                    // JSON objects with a "name" key. If one fails, the list holds only the items
                    // before it.
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
					HotWordEntity model = new HotWordEntity();
                    model.setWord( jsonObject.getString("name"));
                    // Only the first word starts checked. For ["a","b"], "a" is checked and "b" is
                    // not.
                    if(i==0){
                        model.setChecked(true);
                    }else{
                        model.setChecked(false);
                    }
                    result.add(model);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  result;
    }
    
	public static String optStringOrEmpty(JSONObject jsonObject,String key){
		String result = "";
		// has() is checked first, so an absent key returns "" without going through the exception
		// path.
		if(jsonObject.has(key)){
			try {
				result = jsonObject.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}


	/**
	 * 解析数据响应数据
	 * @param json String
	 * @return JsonData
	 */
	public static JsonData parseDataResponse(String json) {
		JsonData data = new JsonData();
		if (json != null) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				String code = optStringOrEmpty(jsonObject, "code");
				data.setCode(code);
				// The string "100" switches msg from a message to a nested JSON object whose t and
				// b strings are copied. If that inner parse fails, code is already set but t and b
				// are not.
				if ("100".equals(code)) {
					JSONObject jObject = new JSONObject(optStringOrEmpty(jsonObject, "msg"));
					data.setT(jObject.getString("t"));
					data.setB(jObject.getString("b"));
				} else {
					data.setMsg(optStringOrEmpty(jsonObject, "msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
}
