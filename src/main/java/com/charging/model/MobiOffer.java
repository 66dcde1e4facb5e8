package com.charging.model;

/**
 * One app offer as kept in the preferences: the package it promotes and what its card shows.
 */
public class MobiOffer {
    /**
     * Fields read with optString are empty, never null, when a key is missing.
     */
    public String packageName;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
}
