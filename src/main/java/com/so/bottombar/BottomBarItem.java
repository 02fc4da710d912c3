/*
 * Declares an empty class with no state or behaviour.
 */
package com.so.bottombar;

public class BottomBarItem {
}
