/*
 * Pairs an int title with an issue type, stored in the inherited type field.
 */
package com.wellavel.deliveroo.data.model;

public class OrderIssue extends BaseOrderIssue {

   private int title;

   public OrderIssue(int title, int id) {
      this.title = title;
      type = id;
   }

   public int getTitle() {
      return title;
   }
}
