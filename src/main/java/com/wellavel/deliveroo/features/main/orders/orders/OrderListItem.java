/*
 * Holds one row of the orders list: an order (type 0), the loading row (type 1) or a section
 * header (type 2). Identity comes from getKey, which is the order id for order rows and the text
 * otherwise, and equals and hashCode use only that key.
 */
package com.wellavel.deliveroo.features.main.orders.orders;

import com.wellavel.deliveroo.data.model.Order;

import java.util.Objects;

public class OrderListItem {
    private Order order;
    private String text;
    private final int type;

    OrderListItem(Order order) {
        this.order = order;
        type = 0;
    }
    OrderListItem() {
        text = "loading";
        type = 1;
    }

    OrderListItem(String header) {
        this.text = header;
        type = 2;
    }

    public String getKey() {
        return order != null ? order.getId() : text;
    }

    public Order getOrder() {
        return order;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderListItem that = (OrderListItem) o;
        // For example, two headers with the same text are equal, and so are two items for the same
        // order id whatever else differs.
        return getKey().equals(that.getKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getKey());
    }
}
