package com.dalritra.mobileApp.provider.db.utils;

import org.springframework.core.env.Environment;

/**
 * 环境转换工具类
 *
 */
public class EnvirmentTranslate {

	private EnvirmentTranslate() {
	}

	/**
	 * Environment获取的信息转换为int类型
	 * @param env
	 * @param attribure
	 * @param defaultValue
	 * @return
	 */
	public static int translateToInt(Environment env,String attribure,int defaultValue){
		int value = defaultValue;
		String v = env.getProperty(attribure);
		if(v==null||"".equals(v.trim())){
			return value;
		}else{
			return Integer.valueOf(v.trim());
		}
	}

	/**
	 * Environment获取的信息转换为String类型
	 * @param env
	 * @param attribure
	 * @param defaultValue
	 * @return
	 */
	public static String translateToString(Environment env,String attribure,String defaultValue){
		String value = defaultValue;
		String v = env.getProperty(attribure);
		if(v==null||"".equals(v.trim())){
			return value;
		}else{
			return v.trim();
		}
	}

	/**
	 * Environment获取的信息转换为boolean类型
	 * @param env
	 * @param attribure
	 * @param defaultValue
	 * @return
	 */
	public static boolean translateToBoolean(Environment env,String attribure,boolean defaultValue){
		boolean value = defaultValue;
		String v = env.getProperty(attribure);
		if(v==null||"".equals(v.trim())){
			return value;
		}else{
			return Boolean.valueOf(v.trim());
		}
	}
}
