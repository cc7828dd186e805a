/*
 * Uses reflection to check that an object's fields are neither null nor blank. The exclude variant
 * collects every declared field name except the excluded ones and passes them to the select
 * variant. The select variant reads each matching field, prints its name and value, and throws one
 * RuntimeException naming every empty field. Only fields declared by the object's own class are
 * seen, not inherited ones.
 */
package com.dalritra.mobileApp.common.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

public class Check {

    /**
     * 校验对象所有字段是否为空或者null
     *
     * @param object
     * @throws RuntimeException
     */
    public static void checkObjectFieldsIsNullForAll(Object object) throws RuntimeException {
        // With no exclusions, every declared field of the object's class is checked.
        excludeCheckObjectFieldsIsNull(object);
    }

    /**
     * 校验对象指定字段是否为空或者null
     *
     * @param object
     * @param selectFields
     * @throws RuntimeException
     */
    public static void selectCheckObjectFieldsIsNull(Object object, String... selectFields) throws RuntimeException {
        StringBuffer str = new StringBuffer("字段: ");
        if (null == object) {
            throw new RuntimeException("对象为空");
        }
        boolean flag = false;
        try {
            // A selected name with no matching declared field is silently ignored.
            Field[] declaredFields = object.getClass().getDeclaredFields();
            for (Field f : declaredFields) {
                for (String field : selectFields) {
                    if (f.getName().equals(field)) {
                        f.setAccessible(true);//设置进行私有属性可访问
                        System.out.print(f.getName() + ":");
                        System.out.println(f.get(object));
                        // A value counts as empty when it is null or its toString is blank, so a
                        // string of spaces fails but 0 or false passes.
                        if (null == (f.get(object)) || StringUtils.isBlank(f.get(object).toString())) {
                            str.append(f.getName()).append(",");
                            flag = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any reflection failure is reported under this one generic message, and the original
            // exception is discarded.
            throw new RuntimeException("参数为空");
        }
        if (flag) {
            // Drops the trailing comma, so empty fields a and b give "字段: a,b 为空".
            throw new RuntimeException( str.toString().substring(0, str.lastIndexOf(",")) +" 为空");
        }
    }

    /**
     * 校验对象除排除字段之外的所有字段是否为空或者null
     *
     * @param object
     * @param excludeFields
     * @throws RuntimeException
     */
    public static void excludeCheckObjectFieldsIsNull(Object object, String... excludeFields) throws RuntimeException {
        if (null == object) {
            throw new RuntimeException("对象为空");
        }
        Field[] declaredFields = object.getClass().getDeclaredFields();
        List<String> fileName = new ArrayList<>();
        List<Field> list = Arrays.asList(declaredFields);
        // With no exclusions this list is empty and contains() is false for every name.
        List<String> excludeFieldsArr = Arrays.asList(excludeFields);
        list.forEach(f -> {
            if (!excludeFieldsArr.contains(f.getName())) {
                fileName.add(f.getName());
            }
        });
        // Copies the kept names into an array so they can be passed as varargs. The AtomicInteger
        // lets the lambda advance the index.
        String[] fields = new String[fileName.size()];
        AtomicInteger index = new AtomicInteger(0);
        fileName.forEach(e -> {
            fields[index.getAndIncrement()] = e;
        });
        selectCheckObjectFieldsIsNull(object, fields);
    }
}
