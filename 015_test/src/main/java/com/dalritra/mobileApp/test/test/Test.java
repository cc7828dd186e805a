package com.dalritra.mobileApp.test.test;

import org.springframework.stereotype.Component;

/**
 * TestApp、TestApp2注入的测试bean
 */
@Component
public class Test {
}
