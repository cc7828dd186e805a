/*
 * Converts between Java objects and XML by going through JSON. fastjson serializes or binds the
 * object, and org.json's XML class maps JSON to XML and back. Failures are rethrown as
 * RuntimeException with a fixed message.
 */
package com.dalritra.mobileApp.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class XmlJsonConvert {

    /**
     * java对象转成XML
     *
     * @param obj
     * @return
     */
    public static String javaObjectToXML(Object obj) throws RuntimeException {
        String result = null;
        try {
            // Null lists and strings are written as empty values, so they appear as empty elements
            // instead of being dropped.
            result = XML.toString(new JSONObject(JSON.toJSONString(obj, SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullStringAsEmpty)));
        } catch (Exception e) {
            throw new RuntimeException("参数不合法");
        }
        return result;
    }


    /**
     * xml转成java对象
     *
     * @param xml    对象的xml形式
     * @param tClass java对象class形式
     * @return
     */
    public static <T> T xmlToJavaObject(String xml, Class<T> tClass) throws RuntimeException {
        T t = null;
        try {
            t = JSON.parseObject(XML.toJSONObject(xml).toString(), tClass);
        } catch (JSONException e) {
            throw new RuntimeException("参数不合法,解析xml出现异常");
        }
        return t;
    }
}
