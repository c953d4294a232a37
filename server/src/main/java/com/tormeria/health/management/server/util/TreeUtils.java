package com.tormeria.health.management.server.util;

import com.tormeria.health.management.server.dto.BaseTree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表转树
 */
public class TreeUtils {

    /**
     * 按 parentId 把节点挂到父节点的 children 下，返回根节点（父节点不在列表中的节点）
     */
    public static <T extends BaseTree> List<T> createTree(List<T> nodes) {
        Map<Integer, T> byId = new LinkedHashMap<>();
        for (T node : nodes) {
            node.setChildren(new ArrayList<>());
            byId.put(node.getId(), node);
        }
        List<T> roots = new ArrayList<>();
        for (T node : nodes) {
            T parent = node.getParentId() == null ? null : byId.get(node.getParentId());
            if (parent == null) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
