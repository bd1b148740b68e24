/*
 * Checks that a rejected setDados call reports which record failed.
 */
package com.valderen.excel;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class ArquivoExcelTest {
	@Test
	public void erroNomeiaORegistroQueFalhou() {
		ArquivoExcel arq = new ArquivoExcel("pedido.csv");
		try {
			arq.setDados(Arrays.asList(new String[] {"1", "10.0", "7891234567890"}, new String[] {"2", "abc", "7891234567891"}));
			fail();
		}
		catch(Exception ex) {
			// The "abc" field is in the array at list index 1, which the message must name.
			assertTrue(ex.getMessage(), ex.getMessage().startsWith("(ArquivoExcel.setDados) Erro registro 1,"));
		}
	}
}
