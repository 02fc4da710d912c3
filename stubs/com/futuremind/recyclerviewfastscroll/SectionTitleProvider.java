/*
 * Stand-in for the recyclerviewfastscroll library (com.futuremind), which no registry serves: see
 * FastScroller.
 */
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {

    String getSectionTitle(int position);
}
