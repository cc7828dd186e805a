/*
 * MyBatis mapper for alert data; each query returns one untyped Map.
 */
package com.dalritra.mobileApp.provider.alert.mapper;

import java.util.Map;

public interface AlertMapper {

    Map listResources();

    Map listAlertInfo();

}
