/*
 * Turns parallel arrays describing path steps into a string that starts with '$'. Kinds 1 and 2
 * append an index in brackets, kinds 3 to 5 append a dot and a name, and any other kind adds
 * nothing.
 */
package unnamed;

public final class PathFormatter
{
    public static final int KIND_INDEX_1 = 1;
    public static final int KIND_INDEX_2 = 2;
    public static final int KIND_NAMED_3 = 3;
    public static final int KIND_NAMED_4 = 4;
    public static final int KIND_NAMED_5 = 5;
    public static final int KIND_UNUSED_6 = 6;
    public static final int KIND_UNUSED_7 = 7;
    public static final int KIND_UNUSED_8 = 8;

    private PathFormatter()
    {
    }

    /**
     * Only the first count entries are read, so each array needs at least count elements; e.g.
     * kinds {3, 1}, names {"a", null}, indices {0, 4} gives "$.a[4]". A null name leaves a bare
     * dot.
     */
    public static String toPath(int count, int kinds[], String names[], int indices[])
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append('$');
        for(int j = 0; j < count; j++)
        {
            int k = kinds[j];
            switch(k)
            {
                default:
                    break;

                case 1:
                case 2:
                    stringbuilder.append('[');
                    stringbuilder.append(indices[j]);
                    stringbuilder.append(']');
                    break;

                case 3:
                case 4:
                case 5:
                    stringbuilder.append('.');
                    if(names[j] != null)
                        stringbuilder.append(names[j]);
                    break;
            }
        }

        return stringbuilder.toString();
    }
}
