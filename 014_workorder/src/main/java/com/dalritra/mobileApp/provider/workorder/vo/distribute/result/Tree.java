/*
 * Recursive Lombok bean in which each node holds id, name, type and its child nodes.
 */
package com.dalritra.mobileApp.provider.workorder.vo.distribute.result;

import java.util.List;

import lombok.Data;

/**
 * 可派发的组织和人员树
 */
@Data
public class Tree {

    private String id;
    private String name;
    private String type;
    private List<Tree> children;
}
