// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
