/*
 * Holds one package line of an order detail: id, name and price, all kept as text.
 */
package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

@Data
public class OrderDetialItem {

    private String packageId;

    private String packageName;

    private String packagePrice;
}
