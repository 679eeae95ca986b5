package third.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import third.a.a.a.b_2;

public class JsonNamesTest {

    public static class Item {
        private String title;
        private int count;

        @b_2(b = "sTitle")
        public String getTitle() {
            return title;
        }

        @b_2(b = "sTitle")
        public void setTitle(String title) {
            this.title = title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class Page {
        private int code;
        private List<Item> items;

        @b_2(b = "code")
        public int getCode() {
            return code;
        }

        @b_2(b = "code")
        public void setCode(int code) {
            this.code = code;
        }

        @b_2(b = "list")
        public List<Item> getItems() {
            return items;
        }

        @b_2(b = "list")
        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    @Test
    public void keysNamedByTheAnnotationReachTheirMembersAtEveryDepth() {
        Page page = a_2.a("{\"code\":7,\"list\":[{\"sTitle\":\"one\",\"count\":2},{\"sTitle\":\"two\"}]}", Page.class);
        assertEquals(7, page.getCode());
        assertEquals(2, page.getItems().size());
        assertEquals("one", page.getItems().get(0).getTitle());
        assertEquals(2, page.getItems().get(0).getCount());
        assertEquals("two", page.getItems().get(1).getTitle());
    }

    @Test
    public void aListParsesEachElementAndNullStaysNull() {
        List<Item> items = a_2.b("[{\"sTitle\":\"x\"}]", Item.class);
        assertEquals("x", items.get(0).getTitle());
        List<String> urls = a_2.b("[\"a\",\"b\"]", String.class);
        assertEquals("b", urls.get(1));
        assertNull(a_2.b("null", Item.class));
    }
}
