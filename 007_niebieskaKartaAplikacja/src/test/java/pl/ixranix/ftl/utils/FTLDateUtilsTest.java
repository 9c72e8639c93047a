package pl.ixranix.ftl.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * Dates spelled out in words on the printouts (genitive ordinals).
 */
public class FTLDateUtilsTest {

	@Test
	public void dataSlownie() {
		assertEquals("dwunastego sierpnia dwa tysiące piętnastego roku", slownie(2015, 8, 12));
		assertEquals("pierwszego stycznia dwutysięcznego roku", slownie(2000, 1, 1));
		assertEquals("trzydziestego pierwszego grudnia tysiąc dziewięćset osiemdziesiątego dziewiątego roku", slownie(1989, 12, 31));
		assertEquals("dwudziestego lutego dwa tysiące setnego roku", slownie(2100, 2, 20));
	}

	private static String slownie(int rok, int miesiac, int dzien) {
		return FTLDateUtils.dataSlownie(Date.from(LocalDate.of(rok, miesiac, dzien).atStartOfDay(ZoneId.systemDefault()).toInstant()));
	}
}
