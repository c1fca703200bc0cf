/*
 * Holds the fields of one product review for submission. Each field sits behind a plain getter and
 * setter that stores the value as given, with no check of the rating range, email or text. The
 * four sub-rating getters have no fields of their own and return the same Integer, so a null
 * overall rating makes all five null. The list getters return the stored lists, so a caller adding
 * to them changes this review.
 */
package de.prinorel.android.application.service.model.review;

import java.util.ArrayList;
import java.util.List;

/**
 * A product review as entered by the user, before it is submitted. Advantage and disadvantage
 * lists start empty. The four sub-ratings are not asked for separately; they read as the overall
 * rating.
 */
public class ReviewData {

    private String productId;
    /**
     * Defaults to false until set.
     */
    private boolean recommended;
    private String userId;
    private String title;
    private String reviewText;
    private String email;
    private String nickName;
    /**
     * Both lists are shared by reference. setAdvantages and setDisAdvantages store the caller's
     * list, and a null argument leaves the field null.
     */
    private List<String> advantages = new ArrayList<>();
    private List<String> disAdvantages = new ArrayList<>();
    /**
     * Boxed, so it stays null until set. A caller unboxing any rating getter before then gets a
     * NullPointerException.
     */
    private Integer overAllRating;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<String> getAdvantages() {
        return advantages;
    }

    public void setAdvantages(List<String> advantages) {
        this.advantages = advantages;
    }

    public List<String> getDisAdvantages() {
        return disAdvantages;
    }

    public void setDisAdvantages(List<String> disAdvantages) {
        this.disAdvantages = disAdvantages;
    }

    public Integer getOverAllRating() {
        return overAllRating;
    }

    public void setOverAllRating(Integer overAllRating) {
        this.overAllRating = overAllRating;
    }

    public Integer getValueRating() {
        return overAllRating;
    }

    public Integer getDesignValue() {
        return overAllRating;
    }

    public Integer getEaseRating() {
        return overAllRating;
    }

    public Integer getExpectationRating() {
        return overAllRating;
    }
}
