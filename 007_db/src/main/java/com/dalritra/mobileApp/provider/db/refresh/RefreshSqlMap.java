/*
 * Keeps a static map from SQL id to SqlInfo, built from every XML file under the classpath
 * directory "xml". It is loaded when the component is constructed and reloaded on a ten-second
 * schedule. initSqlInfo chooses the scan by how that directory is packaged, reading jar entries or
 * walking the file tree recursively, and wraps each file as an XmlInfo with its stream and path.
 * It then reads every child element of each file's root as one statement definition and fails the
 * whole load on any duplicate id. Callers read the current map through getSqlInfoMap.
 */
package com.dalritra.mobileApp.provider.db.refresh;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.model.SqlInfo;
import com.dalritra.mobileApp.provider.db.model.XmlInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.ResourceUtils;

/**
 * 基于定时器，监控mapper.xml文件的变更，将新增的内容写入内存, 在启动应用时候也可测试写
 */
@Component
public class RefreshSqlMap {

    /**
     * A parse error here is only printed, so construction continues and the static map keeps its
     * initial empty value until a refresh succeeds.
     */
    public RefreshSqlMap() {
        try {
            sqlInfoMap = this.initSqlInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Logger LOGGER = LoggerFactory.getLogger(RefreshSqlMap.class);

    private static final String SQL_INFO_DIR = "xml";  //修改此处DIR名称修改对应的dir
    private static boolean SHOW_LOAD_INFO = true;

    private final long timeInterval = 1*60*1000;

    public static Map<String, SqlInfo> getSqlInfoMap() {
        return sqlInfoMap;
    }

    /**
     * Shared by all instances and replaced as a whole on each successful load rather than edited
     * in place.
     */
    private static Map<String, SqlInfo> sqlInfoMap = new HashMap<String, SqlInfo>();
    private static final Logger logger = LoggerFactory.getLogger(RefreshSqlMap.class);
    /**
     * Fires every ten seconds because the cron's first field is seconds, and each run rereads
     * every file even when nothing changed.
     */
    @Scheduled(cron = "*/10 * * * * ?")
    public void refreshMap() throws Exception {
        logger.info("开始刷新mappper.xml");
        refreshSqlInfo();

    }
    public void refreshSqlInfo() throws Exception {
        SHOW_LOAD_INFO = false;
        // The new map is assigned only after a full parse succeeds, so if initSqlInfo throws, the
        // previous map stays in use.
        Map<String, SqlInfo> sqlList = initSqlInfo();
        sqlInfoMap = sqlList;
    }
    /**
     * 以jar包方式运行时，从jar包中读取xml配置文件
     * @return
     * @throws IOException
     */
    private List<XmlInfo> getXmlInputStreamInJar() throws IOException {
        List<XmlInfo> inputStreamList = new ArrayList<XmlInfo>();
        // Inside a jar the directory URL uses the jar: scheme, and opening it as a
        // JarURLConnection yields the whole jar file, whose entries are then scanned.
        URL url = RefreshSqlMap.class.getClassLoader().getResource(SQL_INFO_DIR);
        System.out.println("url==============" + url.toString());
        String jarPath = url.toString();
        System.out.println("jarPath==========================" + jarPath);
        URL jarURL = null;
        JarFile jarFile = null;
        try {
            jarURL = new URL(jarPath);
            JarURLConnection jarCon = (JarURLConnection)jarURL.openConnection();
            jarFile = jarCon.getJarFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Enumeration<JarEntry> jarEntrys = jarFile.entries();
        while(jarEntrys.hasMoreElements()){
            JarEntry entry = jarEntrys.nextElement();
            String name = entry.getName();
            // Entry names are paths from the jar root, so each file entry whose path begins with
            // the directory name is opened as a classpath resource under that same path.
            if (!entry.isDirectory() && name.startsWith(SQL_INFO_DIR)) {
                LOGGER.info("=======================>加载SQLINFO XML:" + name);
                InputStream inputStream = RefreshSqlMap.class.getClassLoader().getResourceAsStream(name);
                XmlInfo xmlInfo = new XmlInfo();
                xmlInfo.setInputStream(inputStream);
                xmlInfo.setFileFullPath(name);
                inputStreamList.add(xmlInfo);
            }
        }
        return inputStreamList;
    }

    /**
     * 在工程目录中运行时，从类路径目录中读取xml配置文件
     * @return
     * @throws IOException
     */
    private List<XmlInfo> getXmlInputStreamInProject() throws IOException {
        List<XmlInfo> inputStreamList = new ArrayList<XmlInfo>();
        //项目中遍历xml，然后加载
        List<File> files = getSqlInfoFileList(SQL_INFO_DIR);
        System.out.println(files);
        // The parent of the xml directory is taken as the classpath root, which is stripped from
        // each file's absolute path below.
        String sqlInfoRootPath = ResourceUtils.getFile(RefreshSqlMap.class.getClassLoader().getResource(SQL_INFO_DIR)).getPath();
        File rootFile = new File(sqlInfoRootPath);
        System.out.println("root---------"
            + rootFile.getParent());
        sqlInfoRootPath = rootFile.getParent();
        for (File file : files) {
            String fileFullPath = file.getAbsolutePath();
            System.out.println("fileFullPath----------------------------------"
                + fileFullPath);
            // Backslashes become slashes so Windows paths also form a resource name, and the
            // leading slash makes getResourceAsStream resolve from the classpath root. For
            // example, root /app/classes and file /app/classes/xml/user/a.xml give
            // /xml/user/a.xml.
            String filePath = fileFullPath.replace(sqlInfoRootPath + File.separator, "/").replace("\\", "/");
            System.out.println("filePath----------" + filePath);
            InputStream is = RefreshSqlMap.class.getResourceAsStream(filePath);
            XmlInfo xmlInfo = new XmlInfo();
            xmlInfo.setInputStream(is);
            xmlInfo.setFileFullPath(filePath);
            inputStreamList.add(xmlInfo);
        }
        return inputStreamList;
    }

    private Map<String, SqlInfo> initSqlInfo() throws Exception {
        Map<String, SqlInfo> resultSqlInfoMap = new HashMap<String, SqlInfo>();
        try {
            URL url = RefreshSqlMap.class.getClassLoader().getResource(SQL_INFO_DIR);
            System.out.println("url=============" + url);
            List<XmlInfo> xmlInfoList = new ArrayList<>();
            // A missing xml directory on the classpath is not an error, and an empty map is
            // returned.
            if (url == null) {
                LOGGER.info("=======================>xml目录下暂无配置文件");
                return resultSqlInfoMap;
            } else {
                // The URL scheme decides the scan: jar entries when packaged, and a recursive file
                // walk otherwise.
                if(url.toString().startsWith("jar:")) {
                    xmlInfoList = getXmlInputStreamInJar();
                }else {
                    xmlInfoList = getXmlInputStreamInProject();
                }
            }



            //循环读取所有文件
            for (XmlInfo xmlInfo : xmlInfoList) {
                String fileFullPath = xmlInfo.getFileFullPath();
                System.out.println("fileFullPath----------------------------------"
                    + fileFullPath);
                SAXReader saxReader = new SAXReader();
                // 禁止加载外部实体和外部DTD
                saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Document document = null;
                // Try-with-resources closes the reader, and with it the file's stream, after
                // parsing, and bytes are decoded with the platform default charset.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(xmlInfo.getInputStream()))) {
                    document = saxReader.read(br);
                }
                // 获取根节点
                Element rootElement = document.getRootElement();
                // 获取子节点
                List<Element> nodeList = rootElement.elements();
                for (Element node : nodeList) {
                    SqlInfo sqlInfo = new SqlInfo();
                    // The id and db attributes are required: dom4j returns null for a missing one,
                    // the trim then throws, and the whole load is aborted.
                    String id = node.attributeValue("id").trim();
                    String db = node.attributeValue("db").trim();
                    // The element's trimmed text body becomes the result key.
                    String resultKey = node.getTextTrim();
                    sqlInfo.setId(id);
                    sqlInfo.setDb(db);
                    sqlInfo.setResultKey(resultKey);
                    sqlInfo.setFilePath(fileFullPath);
                    // Ids must be unique across all files, and the error message tells a repeat
                    // within one file apart from a clash between two files.
                    if (resultSqlInfoMap.get(id) == null) {
                        resultSqlInfoMap.put(id, sqlInfo);
                    } else {
                        String sqlFilePath = resultSqlInfoMap.get(id).getFilePath();
                        String error = "";
                        if(fileFullPath.equals(sqlFilePath)) {
                            error = "SQLINFO XML文件:" + sqlFilePath + "中的sqlId["+id+"]重复配置，请检查!";
                        }else {
                            error = "SQLINFO XML文件:" + sqlFilePath + "与" + fileFullPath + "配置的sqlId["+id+"]相同，请检查!";
                        }
                        throw new BusinessException(error);
                    }

                }
            }
        } catch (Exception e) {
            // Logs and rethrows, so a failed scheduled load reaches refreshSqlInfo before the map
            // would be replaced.
            e.printStackTrace();
            LOGGER.error("SQLINFO XML文件解析出问题");
            throw e;
        }
        return resultSqlInfoMap;
    }

    /**
     * 递归获取目录下所有xml文件
     * @param dirFilePath
     * @return
     */
    private static List<File> getSqlInfoFileList(String dirFilePath) throws IOException {
        List<File> sqlInfoFiles = new ArrayList<File>();
        File fileDir = null;
        try {
            // dirFilePath is relative to the classpath root, such as "xml" or "xml/user", and is
            // resolved through the class loader to a file-system directory.
            String filePath = ResourceUtils.getFile(RefreshSqlMap.class.getClassLoader().getResource(dirFilePath)).getPath();
            fileDir = new File(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            // If the path cannot be resolved, null is returned instead of a list.
            return null;
        }
        if (fileDir.exists()) {
            File[] files = fileDir.listFiles();    // 遍历根目录
            // listFiles gives null when the path is not a directory, so a non-.xml plain file sent
            // here by the recursion below contributes an empty list.
            if (null == files) {
                // 判断目录下是不是空的
                return sqlInfoFiles;
            }
            for (File childFile : files) {
                String fileAbsolutePath = childFile.getAbsolutePath();
                if (childFile.isFile() && fileAbsolutePath.endsWith(".xml")) {
                    if (SHOW_LOAD_INFO) {
                    }
                    sqlInfoFiles.add(childFile);
                } else {
                    // 递归，是目录就进行深层次遍历，直到取回文件对象为止
                    String rootPath = ResourceUtils.getFile(RefreshSqlMap.class.getClassLoader().getResource(SQL_INFO_DIR)).getPath();
                    File rootFile = new File(rootPath);
                    rootPath = rootFile.getParent() + File.separator;  //使用生产目录最外层目录
                    String currentFileDirPath = fileAbsolutePath.replace(rootPath, "");
                    currentFileDirPath = currentFileDirPath.replace("\\", "/");
                    List<File> tempList = getSqlInfoFileList(currentFileDirPath);
                    sqlInfoFiles.addAll(tempList);
                }
            }
        }
        return sqlInfoFiles;
    }



}
