/*
 * Answers /config/index/getAll with the fixed string "list"; no data is looked up.
 */
package com.dalritra.mobileApp.basics.manager.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/config/index")
public class IndexController {

    @RequestMapping("/getAll")
    public Object getAll(){
        return "list";
    }

}
