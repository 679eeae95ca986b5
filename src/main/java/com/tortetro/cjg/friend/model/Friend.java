package com.tortetro.cjg.friend.model;

/**
 * A friend of the user (later version's friends screens), as an accepted or refused request hands
 * it back to the list that shows it.
 */
public class Friend {
}
