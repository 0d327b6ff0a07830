/*
 * Orders Groups in ascending order of the number ListRankView.parseRank reads from each group's
 * name; compare only delegates to compareRank.
 */
package com.dralato.chan.cusviews;

import java.util.Comparator;

import com.dralato.model.Group;

class RankComparator implements Comparator<Group>
{
    final ListRankView view;

    RankComparator(ListRankView view)
    {
        this.view = view;
    }

    public int compareRank(Group first, Group second)
    {
        int firstRank = this.view.parseRank(first.getName());
        int secondRank = this.view.parseRank(second.getName());
        // Comparing instead of subtracting avoids int overflow, e.g. Integer.MIN_VALUE minus 1
        // would wrap to a positive result.
        return firstRank < secondRank ? -1 : (firstRank == secondRank ? 0 : 1);
    }

    public int compare(Group first, Group second)
    {
        return this.compareRank(first, second);
    }
}
