/*
 * Reflects over every nested class of R and asserts that each field id has top byte 0x7f, one type
 * byte unique to its class, and low 16-bit entries that fill 0 to the field count exactly.
 */
package com.lanrora.mountaincomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
	@Test
	public void eachClassHasOneTypeAndEntriesWithoutGapOrRepeat() throws Exception {
		Set<Integer> types = new HashSet<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Field[] fields = type.getDeclaredFields();
			int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
			assertTrue(type.getSimpleName() + " shares its type byte", types.add(typeByte));
			BitSet entries = new BitSet();
			for (Field field : fields) {
				int id = field.getInt(null);
				assertEquals(field.getName(), 0x7f, id >>> 24);
				assertEquals(field.getName(), typeByte, id >>> 16 & 0xff);
				assertTrue(field.getName() + " repeats an entry", !entries.get(id & 0xffff));
				entries.set(id & 0xffff);
			}
			// Since no entry repeats, the first clear bit equals the field count only when entries
			// run unbroken from zero; entries 0, 1, 3 give 2, not 3.
			assertEquals(type.getSimpleName(), fields.length, entries.nextClearBit(0));
		}
	}
}
