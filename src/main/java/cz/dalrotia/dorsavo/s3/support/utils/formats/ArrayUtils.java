package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Pomocné metody pro pracování s poli prvků.
 *
 */
public class ArrayUtils {

    /**
     * Metoda pro tvorbu listu ze zadaného množství údajů.
     *
     * @param <T> class typ pro list
     * @param ts multi položky
     * @return vytvořený list
     */
    public static <T> List<T> asList(T... ts) {
        // Arrays.asList returns a fixed-size view backed by ts; copying it gives a resizable list
        // that does not write through to the array.
        return new ArrayList<T>(Arrays.asList(ts));
    }

    /**
     * Metoda pro získání konkrétního údaje na příslušné pozici v seznamu.
     *
     * @param <T> class typ položky
     * @param list vstupní pole
     * @param i pozice v seznamu
     * @return údaj na dané pozici, nebo null
     */
    public static <T> T getProperty(T[] list, int i) {
        // Only indices past the end yield null. A null element at a valid index also yields null,
        // so the result cannot tell the two cases apart.
        if (list == null || list.length - 1 < i) {
            return null;
        } else {
            return list[i];
        }
    }

    //**********************************************
    // INARRAY
    //**********************************************
    /**
     * Metoda, která testuje, zda zadaný údaj se nachází mezi prvky pole.
     *
     * @param <T> class typ položky
     * @param array pole daných prvků
     * @param value vyhledávaná hodnota
     * @return výsledek zda hledaný údaj se v poli nachází
     */
    public static <T> boolean inArray(T[] array, T value) {
        // A null value is never reported as found, even when the array holds null.
        if (array == null || value == null) {
            return false;
        } else {
            for (T anArray : array) {
                if (value.equals(anArray)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Metoda, která testuje, zda některý prvek pole obsahuje zadaný údaj.
     *
     * @param array pole daných prvků
     * @param value vyhledávaná hodnota
     * @return výsledek zda hledaný údaj je obsažen v některém prvku pole
     */
    public static boolean inArrayLike(String[] array, String value) {
        if (array == null || value == null) {
            return false;
        } else {
            for (String anArray : array) {
                // This is a case-sensitive substring match. An empty value matches the first
                // element of any non-empty array.
                if (anArray != null && anArray.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Metoda, která testuje, zda některý prvek pole začíná zadaným údajem.
     *
     * @param array pole daných prvků
     * @param value vyhledávaná hodnota
     * @return výsledek zda některý prvek pole začíná hledaným údajem
     */
    public static boolean inArrayStartsWith(String[] array, String value) {
        if (array == null || value == null) {
            return false;
        } else {
            for (String anArray : array) {
                // An empty value matches any element, since every string starts with "".
                if (anArray != null && anArray.startsWith(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Metoda, která testuje, zda některý prvek pole končí zadaným údajem.
     *
     * @param array pole daných prvků
     * @param value vyhledávaná hodnota
     * @return výsledek zda některý prvek pole končí hledaným údajem
     */
    public static boolean inArrayEndsWith(String[] array, String value) {
        if (array == null || value == null) {
            return false;
        } else {
            for (String anArray : array) {
                // Every string also ends with "", so an empty value matches here too.
                if (anArray != null && anArray.endsWith(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    //**********************************************
    // INARRAY
    //**********************************************
    /**
     * Metoda, která testuje, zda zadaný údaj se nachází mezi prvky kolekce.
     *
     * @param <T> class typ položky
     * @param array kolekce daných prvků
     * @param value vyhledávaná hodnota
     * @return výsledek zda hledaný údaj se v kolekci nachází
     */
    public static <T> boolean inArray(Collection<T> array, T value) {
        if (array == null || value == null) {
            return false;
        } else {
            for (T anArray : array) {
                if (value.equals(anArray)) {
                    return true;
                }
            }
        }
        return false;
    }

//**********************************************
// FIND
//**********************************************
    /**
     * Metoda, která hledá, na jaké pozici se v kolekci vyskytuje hodnota.
     *
     * @param <T> class typ položky
     * @param array kolekce daných prvků
     * @param value vyhledávaná hodnota
     * @return index na kterém se údaj nachází, pokud neexistuje je -1
     */
    public static <T> int find(Collection<T> array, T value) {
        if (array == null || value == null) {
            return -1;
        } else {
            int i = 0;
            for (T v : array) {
                // Calling equals on value rather than on the element lets the collection hold null
                // elements. The index follows iteration order, so for an unordered collection such
                // as a HashSet it gives no stable position.
                if (value.equals(v)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Metoda, která hledá, na jaké pozici se v poli vyskytuje hodnota.
     *
     * @param <T> class typ položky
     * @param array pole daných prvků
     * @param value vyhledávaná hodnota
     * @return index na kterém se údaj nachází, pokud neexistuje je -1
     */
    public static <T> int find(T[] array, T value) {
        if (array == null || value == null) {
            return -1;
        } else {
            for (int i = 0; i < array.length; i++) {
                // As in the collection overload, null elements are tolerated because equals is
                // called on value.
                if (value.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    //**********************************************
    // ISEMPTY
    //**********************************************
    /**
     * Metoda ktera testuje zda existuje nějaký údaj pro zkoumaný parametr.
     *
     * @param c testovaný parametr
     * @return ze neexistuje žádný údaj
     */
    public static boolean isEmpty(Collection c) {
        // A null collection counts as empty, so callers need no separate null check.
        return c == null || c.isEmpty();
    }

    /**
     * Metoda ktera testuje zda existuje nějaký údaj pro zkoumaný parametr.
     *
     * @param <T> class typ položky
     * @param c testovaný parametr
     * @return ze neexistuje žádný údaj
     */
    public static <T> boolean isEmpty(T[] c) {
        return c == null || c.length == 0;
    }

    /**
     * Metoda ktera testuje zda existuje nějaký údaj pro zkoumaný parametr.
     *
     * @param c testovaný parametr
     * @return ze neexistuje žádný údaj
     */
    public static boolean isEmpty(Object c) {
        // Primitive arrays such as int[] are not T[], so isEmpty(new int[0]) binds to this
        // overload. Any value that is neither a Collection nor an array, including a Map or a
        // String, counts as empty.
        if (c == null) {
            return true;
        } else if (c instanceof Collection) {
            return ((Collection) c).isEmpty();
        } else if (c instanceof Object[]) {
            // Object[] covers every array of reference type, such as String[] or Integer[].
            return ((Object[]) c).length <= 0;
        } else if (c instanceof long[]) {
            return ((long[]) c).length <= 0;
        } else if (c instanceof int[]) {
            return ((int[]) c).length <= 0;
        } else if (c instanceof double[]) {
            return ((double[]) c).length <= 0;
        } else if (c instanceof float[]) {
            return ((float[]) c).length <= 0;
        } else if (c instanceof char[]) {
            return ((char[]) c).length <= 0;
        }  else if (c instanceof short[]) {
            return ((short[]) c).length <= 0;
        }  else if (c instanceof byte[]) {
            return ((byte[]) c).length <= 0;
        } else if (c instanceof boolean[]) {
            return ((boolean[]) c).length <= 0;
        } else {
            return true;
        }

    }

    //**********************************************
    // GETLIST
    //**********************************************
    /**
     * Metoda ktera vytvoří list obsahující zadaný údaj, pokud není null.
     *
     * @param <T> class typ položky
     * @param item přidávaný údaj
     * @return vytvořený list
     */
    public static <T> List<T> getList(T item) {
        // This never returns null; a null item yields an empty, modifiable list.
        List<T> l = new ArrayList<T>();
        if (item != null) {
            l.add(item);
        }
        return l;
    }

    //**********************************************
    // GETLISTNULL
    //**********************************************
    /**
     * Metoda ktera vytvoří list obsahující zadaný údaj, pro null vrací null.
     *
     * @param <T> class typ položky
     * @param item přidávaný údaj
     * @return vytvořený list
     */
    public static <T> List<T> getListNull(T item) {
        // Unlike getList, a null item yields null rather than an empty list.
        if (item == null) {
            return null;
        } else {
            List<T> l = new ArrayList<T>();
            l.add(item);
            return l;
        }
    }

    //**********************************************
    // NOTEMPTY
    //**********************************************
    /**
     * Metoda ktera testuje zda existuje nějaký údaj pro zkoumaný parametr.
     *
     * @param c testovaný parametr
     * @return ze existuje nějaký údaj
     */
    public static boolean notEmpty(Collection c) {
        // Because null counts as empty, notEmpty(null) is false.
        return !isEmpty(c);
    }

    /**
     * Metoda ktera testuje zda existuje nějaký údaj pro zkoumaný parametr.
     *
     * @param <T> class typ položky
     * @param c testovaný parametr
     * @return ze existuje nějaký údaj
     */
    public static <T> boolean notEmpty(T[] c) {
        return !isEmpty(c);
    }

    //**********************************************
    // JOIN
    //**********************************************
    /**
     * Metoda, která ze zadaného seznamu a oddělovače vytvoří string se zadaným prvky oddělěnými příslušným označením.
     *
     * @param separator oddělovač
     * @param c list položek, které se zobrazí
     * @return vytvořený string
     */
    public static StringBuffer join(String separator, Collection<?> c) {
        // This returns a StringBuffer, so callers need toString to get a String. The separator
        // goes after every element except the last, counted against size(), and null elements
        // appear as "null". Example: "," with ["1", "4", "3"] gives "1,4,3". A null or empty
        // collection gives an empty buffer.
        StringBuffer sb = new StringBuffer();
        if (c != null) {
            int i = 0;
            for (Object o : c) {
                sb.append(o);
                i++;
                if (i < c.size()) {
                    sb.append(separator);
                }
            }
        }
        return sb;
    }

    //**********************************************
    // JOINARRAY
    //**********************************************
    /**
     * Metoda, která ze zadaného seznamu a oddělovače vytvoří string se zadaným prvky oddělěnými příslušným označením.
     *
     * @param <T> class typ položky
     * @param separator oddělovač
     * @param c multi list položek, které se zobrazí
     * @return vytvořený string
     */
    public static <T> StringBuffer joinArray(String separator, T... c) {
        // The rule is the same as in join: "," with 1, 2, "3" gives "1,2,3".
        StringBuffer sb = new StringBuffer();
        if (c != null) {
            int i = 0;
            for (Object o : c) {
                sb.append(o);
                i++;
                if (i < c.length) {
                    sb.append(separator);
                }
            }
        }
        return sb;
    }

    //**********************************************
    // TO ARRAY
    //**********************************************
    /**
     * Metoda slouží, pro převod kolekce objektů na pole objektů.
     *
     * @param <T> class typ položky
     * @param c kolekce daného typu
     * @param type typ
     * @return vytvořeno zadané pole daného typu
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<? extends T> c, Class<? super T> type) {
        // The array gets the runtime type given by type and exactly c's size, so toArray fills it
        // in place instead of allocating another. A null c throws a NullPointerException.
        T[] array = (T[]) Array.newInstance(type, c.size());
        c.toArray(array);
        return array;
    }

    //**********************************************
    // ADDITEM
    //**********************************************
    /**
     * Metoda ktera přídá nový údaj do seznamu.
     *
     * @param <T> class typ položky
     * @param c seznam
     * @param item přidávaná položka
     */
    public static <T> void addItem(Collection<T> c, T item) {
        // A null item or a null collection is ignored without error, so this never adds null.
        if (item != null && c != null) {
            c.add(item);
        }

    }

    public static void main(String[] args) {
        System.out.println(ArrayUtils.joinArray(",", 1, 2, "3"));
        System.out.println(ArrayUtils.joinArray(",", 1, Integer.valueOf(2), "3"));
        System.out.println(ArrayUtils.isEmpty(new String[0]));
        System.out.println(ArrayUtils.isEmpty(new String[]{"1", "2", "3"}));
          System.out.println(ArrayUtils.isEmpty(new int[0]));
        System.out.println(ArrayUtils.isEmpty(new int[]{1, 2, 3}));
         System.out.println(ArrayUtils.isEmpty(new boolean[0]));
        System.out.println(ArrayUtils.isEmpty(new boolean[]{false, true, true}));
        
        System.out.println(ArrayUtils.isEmpty(new ArrayList()));
        System.out.println(ArrayUtils.isEmpty(new TreeSet()));
        System.out.println(ArrayUtils.isEmpty(asList(new Object[0])));
        System.out.println(ArrayUtils.isEmpty(asList(new String[]{"zx","xx","d"})));
 ArrayList<String> l = new  ArrayList();
        l.add("1");
        l.add("4");
        l.add("3");
        System.out.println(ArrayUtils.join(",", l).toString());
  // A single List passed to the varargs parameter becomes one element, so this prints the list's
  // own toString, "[1, 4, 3]", not "1,4,3".
  System.out.println(ArrayUtils.joinArray(",", l));
            System.out.println(ArrayUtils.isEmpty(l));
    }

}
