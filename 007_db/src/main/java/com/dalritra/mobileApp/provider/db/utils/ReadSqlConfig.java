/*
 * Looks up SQL entries by id in an XML config resource and turns each match into a SqlInfo holding
 * its id, db and result key. Both lookups parse the whole file with a reader that has external
 * entities and external DTD loading turned off, then scan every child of the root element. One
 * overload fills a single SqlInfo for one id, and the other collects every entry whose id appears
 * in a list.
 */
package com.dalritra.mobileApp.provider.db.utils;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.model.SqlInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ReadSqlConfig {

	private ReadSqlConfig() {
	}

	/**
	 * 创建不解析外部实体的SAXReader
	 * @return SAXReader
	 */
	private static SAXReader newSaxReader() {
		SAXReader saxReader = new SAXReader();
		try {
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// 解析器不支持这些特性时保持默认设置
		}
		return saxReader;
	}

	/**
	 * 从配置文件中读取SqlInfo
	 * @param filePath
	 * @param sqlId
	 * @return SqlInfo 包含sqlId、db、resultKey
	 * @throws BusinessException
	 * @throws DocumentException
	 */
	public static SqlInfo readSqlInfo(String filePath,String sqlId)
			throws BusinessException, DocumentException {
		SAXReader saxReader = newSaxReader();
		// Class.getResourceAsStream resolves the path against this class's package unless it
		// starts with "/", while the list overload resolves it from the class-loader root.
		InputStream is=ReadSqlConfig.class.getResourceAsStream(filePath);
		BufferedReader br=new BufferedReader(new InputStreamReader(is));
		Document document = saxReader.read(br);
		Element rootElement = document.getRootElement();
		List<Element> nodeList = rootElement.elements();
		SqlInfo sqlInfo = new SqlInfo();
		for (Element node : nodeList) {
			// Every child of the root must carry an id attribute, or trim throws
			// NullPointerException; a matching entry must also carry db.
			String id = node.attributeValue("id").trim();
			if(!sqlId.equals(id))
				continue;
			String db = node.attributeValue("db").trim();
			String resultKey = node.getTextTrim();
			sqlInfo.setId(id);
			sqlInfo.setDb(db);
			// Matching does not stop at the first hit, so with entries a, b, a the second a's
			// values win; with no match the returned SqlInfo keeps its unset fields.
			sqlInfo.setResultKey(resultKey);
		}
		return sqlInfo;
	}
	/**
	 * 从配置文件中读取SqlInfoList
	 * @param filePath
	 * @param sqlIds
	 * @return SqlInfoList
	 * @throws BusinessException
	 * @throws DocumentException
	 */
	public static List<SqlInfo> readSqlInfo(String filePath,List<String> sqlIds)
			throws BusinessException, DocumentException {

		SAXReader saxReader = newSaxReader();
		URL url = ReadSqlConfig.class.getClassLoader()
				.getResource(filePath);
		List<SqlInfo> sqlInfoList = new ArrayList<SqlInfo>();
		Document document = saxReader.read(url);
		Element rootElement = document.getRootElement();
		List<Element> nodeList = rootElement.elements();
		for (Element node : nodeList) {
			String id = node.attributeValue("id").trim();
			// Results follow file order, not the order of sqlIds, and an id found twice in the
			// file yields two SqlInfo objects.
			if (!sqlIds.contains(id))
				continue;
			String db = node.attributeValue("db").trim();
			String resultKey = node.getTextTrim();
			SqlInfo sqlInfo = new SqlInfo();
			sqlInfo.setId(id);
			sqlInfo.setDb(db);
			sqlInfo.setResultKey(resultKey);
			sqlInfoList.add(sqlInfo);
		}
		return sqlInfoList;
	}
}
