/*
 * Loads named SQL definitions from XML files into a static, synchronized map that all instances
 * share, and serves them by name. On the first lookup with an empty map, parseXML walks the
 * XMLPATH directory recursively. Each .xml file whose name starts with $SQL has its sql elements
 * turned into SQLInfo objects by the private parseSQL and stored under their name attribute. Every
 * lookup compares the file's current modification time with the one recorded at parse time and
 * reparses the whole file when they differ, so edits take effect without a restart. Unknown names
 * return null.
 */
package com.dalritra.mobileApp.provider.alert.common;

import com.dalritra.mobileApp.common.base.constant.Path;
import com.dalritra.mobileApp.provider.alert.model.ParamType;
import com.dalritra.mobileApp.provider.alert.model.SQLInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class XmlManager {
    /**
     * 日志对象
     */
    private final Log log = LogFactory.getLog(XmlManager.class);

    /**
     * Root of the lazy scan; file names are appended to it directly, so it must end with a
     * separator.
     */
    private String XMLPATH = Path.XML;

    /**
     * SQL所在XML定义
     */
    private static Map<String, SQLInfo> sqlDataMap = Collections.synchronizedMap(new HashMap<String, SQLInfo>());

    /**
     * 从XML文件中解析SQL语句。
     */
    public void parseXML(String xmlPath, File[] list) {
        // Declared outside the loop so the catch block can log which file failed.
        String filename = "";
        // One try wraps the whole loop, so an exception on any entry stops the scan of the
        // remaining entries in this directory.
        try {
            // 解析xml
            for (int i = 0; i < list.length; i++) {
                if (list[i].isFile()) {
                    filename = list[i].getName();

                    if (filename.toLowerCase().endsWith(".xml")) {
                        File inputXml = new File(xmlPath + filename);
                        SAXReader saxReader = new SAXReader();
                        Document document = saxReader.read(inputXml);
                        // Every .xml file is parsed, but only those named $SQL... contribute
                        // entries.
                        if (filename.startsWith("$SQL")) {
                            parseSQL(document, inputXml);
                        }
                    }
                } else {
                    // Any entry that is not a file is treated as a directory; the trailing
                    // separator lets nested names be appended the same way.
                    String path = xmlPath + list[i].getName() + File.separator;
                    File filepath = new File(path);
                    parseXML(path, filepath.listFiles());
                }

            }
        } catch (Exception e) {
            log.error("解析文件出错:" + xmlPath + filename + "\n" + e);

        }
    }

    /**
     * 解析Document DOM对象中的所有sql.
     *
     * @param sqlDoc   Document 对象
     * @param inputXml 文件
     */
    public void parseSQL(Document sqlDoc, File inputXml) {
        Element root = sqlDoc.getRootElement();

        String file = inputXml.getAbsolutePath();
        // Captured once per file, so every entry and sub-entry from this file shares the same
        // timestamp for the staleness check.
        long lastModified = inputXml.lastModified();

        Iterator iterSql = root.elementIterator("sql");
        // 遍历节点sql
        while (iterSql.hasNext()) {
            Element elementSql = (Element) iterSql.next();
            String name = elementSql.attributeValue("name");

            SQLInfo sqlInfo = parseSQL(elementSql, file, lastModified);

            if (sqlDataMap.containsKey(name)) {
                sqlDataMap.remove(name);

            }
            // A later file or a reparse replaces an earlier entry that has the same name.
            sqlDataMap.put(name, sqlInfo);
        }
    }

    /**
     * 根据sql的name获取对应sql脚本语句, 此方法可用于判断sqlInfo的取值是否发生了变化和重新获取sql
     *
     * @param name sql的name
     * @return sql语句
     */
    public String getSQL(String name) {
        // If the scan finds no entries, the map stays empty and every later call scans the
        // directory again.
        if (null == sqlDataMap || sqlDataMap.size() == 0) {
            File inThePath = new File(XMLPATH);
            File[] list = inThePath.listFiles();
            parseXML(XMLPATH, list);
        }

        if (sqlDataMap.containsKey(name)) {
            SQLInfo sqlInfo = sqlDataMap.get(name);
            File file = new File(sqlInfo.getFile());

            // Any difference, older or newer, triggers a reparse; if parsing fails, the old entry
            // is kept and returned.
            if (file.lastModified() != sqlInfo.getLastModified()) {
                try {
                    SAXReader saxReader = new SAXReader();
                    Document document = saxReader.read(file);
                    parseSQL(document, file);
                } catch (DocumentException e) {
                    log.error(e.getMessage());
                }
            }
            // Read again because the reparse may have replaced the entry; if the edited file no
            // longer defines this name, the old entry is still returned.
            return sqlDataMap.get(name).getText();
        }

        return null;
    }

    /**
     * 根据sql的name获取对应sql脚本语句, 此方法可用于判断sqlInfo的取值是否发生了变化和重新获取sql与或其它属性
     *
     * @param name sql的name
     * @return sqlInfo对象
     */
    public SQLInfo getSQLInfo(String name) {

        if (null == sqlDataMap || sqlDataMap.size() == 0) {
            File inThePath = new File(XMLPATH);
            File[] list = inThePath.listFiles();
            parseXML(XMLPATH, list);
        }

        if (sqlDataMap.containsKey(name)) {
            SQLInfo sqlInfo = sqlDataMap.get(name);
            File file = new File(sqlInfo.getFile());

            if (file.lastModified() != sqlInfo.getLastModified()) {
                try {
                    SAXReader saxReader = new SAXReader();
                    Document document = saxReader.read(file);
                    parseSQL(document, file);
                } catch (DocumentException e) {
                    log.error(e.getMessage());
                }
            }
            // Returns the cached object itself, not a copy made here.
            return sqlDataMap.get(name);
        }
        return null;
    }


    /**
     * @param elementSql    Element元素，应该是拥有name和text属性的element
     * @param file          String  xml文件路径
     * @param lastModified  long 最后修改时间
     * @return SQLInfo对象
     */
    private SQLInfo parseSQL(Element elementSql, String file, long lastModified) {

        SQLInfo sqlInfo = new SQLInfo();
        String name = elementSql.attributeValue("name");
        String text = elementSql.getText();

        sqlInfo.setFile(file);
        sqlInfo.setName(name);
        sqlInfo.setText(text);
        sqlInfo.setLastModified(lastModified);

        String ref = elementSql.attributeValue("ref");
        String type = elementSql.attributeValue("type");
        String key = elementSql.attributeValue("key");
        sqlInfo.setRef(ref);
        sqlInfo.setType(type);
        sqlInfo.setKey(key);

        String datasource = elementSql.attributeValue("datasource");
        // Only a non-empty attribute overrides whatever datasource SQLInfo holds by default.
        if (StringUtils.isNotEmpty(datasource)) {
            sqlInfo.setDatasource(datasource);
        }

        Element inputKeys = elementSql.element("inputKeys");
        if (null != inputKeys) {
            Iterator inputKeysIt = inputKeys.elementIterator("inputKey");
            while (inputKeysIt.hasNext()) {
                ParamType paramType = new ParamType();
                Element inputKey = (Element) inputKeysIt.next();
                paramType.setKey(inputKey.attributeValue("column"));
                paramType.setType(inputKey.attributeValue("type"));
                sqlInfo.getParamTypeList().add(paramType);
            }
        }

        Element defaultValues = elementSql.element("defaultValues");
        if (null != defaultValues) {
            Iterator defaultValueIt = defaultValues.elementIterator("defaultValue");

            while (defaultValueIt.hasNext()) {
                // Each default value becomes its own two-entry map with the fixed keys "key" and
                // "value".
                HashMap<String, String> defaultValue = new HashMap<String, String>();
                Element defaultValueEl = (Element) defaultValueIt.next();
                defaultValue.put("key", defaultValueEl.attributeValue("key"));
                defaultValue.put("value", defaultValueEl.attributeValue("value"));
                sqlInfo.getDefaultValues().add(defaultValue);
            }
        }

        Iterator subsqlit = elementSql.elementIterator("sub_sql");
        while (subsqlit.hasNext()) {
            Element subElementSql = (Element) subsqlit.next();
            SQLInfo subSqlInfo = parseSQL(subElementSql, file, lastModified);
            // Sub-entries are keyed by their own name attribute; a duplicate name within one
            // parent overwrites the earlier one.
            sqlInfo.getSubsql().put(subSqlInfo.getName(), subSqlInfo);
        }

        return sqlInfo;
    }
}
