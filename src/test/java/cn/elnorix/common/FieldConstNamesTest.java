/*
 * Tests FieldConstNames: which field names count as file fields, and how CDN host rewriting
 * applies to a whole string and to values of named fields.
 */
package cn.elnorix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldConstNamesTest {

    private static final String PRIMARY = "https://files-primary.storage.example/a.png";
    private static final String UPLOADS = "https://files-uploads.storage.example/b.pdf";

    @Test
    public void fileFieldsMatchAnyFragmentOfTheLowerCasedName() {
        // Every listed name must be detected as a file field, including mixed fragments such as
        // savepath and the spelling pirture.
        for (String name : new String[] {"logourl", "headimg", "attachment1", "uploaded", "userphoto",
                "image", "filename", "savepath", "picture", "pirture"}) {
            assertTrue(name, FieldConstNames.isFileIgnoreCase(name));
        }
        assertFalse(FieldConstNames.isFileIgnoreCase("username"));
    }

    @Test
    public void cdnLinksReplaceBothHostsOnlyForFileFields() {
        // The one-argument overload rewrites both storage hosts within one string, not only the
        // first match.
        assertEquals("https://download.cdn.example/a.png https://uploads.cdn.example/b.pdf",
                FieldConstNames.replaceWithCdnLink(PRIMARY + " " + UPLOADS));
        assertEquals("https://download.cdn.example/a.png", FieldConstNames.replaceWithCdnLink("UserPhotoUrl", PRIMARY));
        // A non-file field name or a null name leaves the value unchanged, and a null value comes
        // back as null.
        assertEquals(PRIMARY, FieldConstNames.replaceWithCdnLink("title", PRIMARY));
        assertEquals(PRIMARY, FieldConstNames.replaceWithCdnLink(null, PRIMARY));
        assertNull(FieldConstNames.replaceWithCdnLink("photo", null));
        assertNull(FieldConstNames.replaceWithCdnLink(null));
    }
}
