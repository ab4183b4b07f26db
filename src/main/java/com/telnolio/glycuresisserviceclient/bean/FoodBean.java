/*
 * Holds one food ingredient entry: name, image url, id, weight as a double and calories as a
 * String. The getters and setters do no checking, so calories must be parsed before any arithmetic
 * with the weight.
 */
package com.telnolio.glycuresisserviceclient.bean;

public class FoodBean {

    private String food_name;
    /**
     * Stored as text, so a value such as "120" needs Double.parseDouble before use, and a
     * non-numeric value fails that parse.
     */
    private String ingredient_calories;
    private int ingredient_id;
    private double ingredient_weight;
    private String image_url;

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getIngredient_calories() {
        return ingredient_calories;
    }

    public void setIngredient_calories(String ingredient_calories) {
        this.ingredient_calories = ingredient_calories;
    }

    public int getIngredient_id() {
        return ingredient_id;
    }

    public void setIngredient_id(int ingredient_id) {
        this.ingredient_id = ingredient_id;
    }

    public double getIngredient_weight() {
        return ingredient_weight;
    }

    public void setIngredient_weight(double ingredient_weight) {
        this.ingredient_weight = ingredient_weight;
    }
}
