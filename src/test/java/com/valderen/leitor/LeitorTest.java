/*
 * Imports a small CSV through Leitor.ler into the database named in banco.properties, then reads
 * back the ref_cli_gde rows for a fixed filial and pedido, ordered by EAN, to check what was
 * stored. limpa deletes those rows after each test, so every run starts empty.
 */
package com.valderen.leitor;

import static org.junit.Assert.assertEquals;

import com.valderen.excel.ArquivoExcel;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class LeitorTest {
	private static final String FILIAL = "9999";
	private static final String PEDIDO = "LeitorTest";

	private Connection conecta() throws Exception {
		Properties banco = new Properties();
		banco.load(getClass().getResourceAsStream("/banco.properties"));
		return DriverManager.getConnection(banco.getProperty("url"), banco.getProperty("usuario"), banco.getProperty("senha"));
	}

	private String importa(String materialPrimeiro) throws Exception {
		File csv = File.createTempFile("pedido", ".csv");
		csv.deleteOnExit();
		// EANs and materials are written in scientific and decimal notation, and the expected
		// results show them stored as plain digits; the row with an empty codigo produces no row.
		Files.writeString(csv.toPath(), "codigo;material;ean\n"
				+ "1;" + materialPrimeiro + ";7.89123456789E12\n"
				+ ";1.0;7.0\n"
				+ "2;55.0;7.891234567891E12\n");
		Leitor.ler(new ArquivoExcel(csv.getPath()), FILIAL, PEDIDO);
		String linhas = "";
		try (Connection con = conecta(); PreparedStatement ps = con.prepareStatement(
				"SELECT ean, material FROM ref_cli_gde WHERE filial_faturamento = ? AND pedido = ? ORDER BY ean")) {
			ps.setString(1, FILIAL);
			ps.setString(2, PEDIDO);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				linhas += rs.getString(1) + "=" + rs.getString(2) + ";";
			}
		}
		return linhas;
	}

	@Test
	public void gravaEAtualizaMaterialPorEan() throws Exception {
		assertEquals("7891234567890=7891234;7891234567891=55;", importa("7891234.0"));
		// The second import changes only the first material, so that EAN still has one row, now
		// holding 7891235.
		assertEquals("7891234567890=7891235;7891234567891=55;", importa("7891235.0"));
	}

	@After
	public void limpa() throws Exception {
		try (Connection con = conecta(); PreparedStatement ps = con.prepareStatement(
				"DELETE FROM ref_cli_gde WHERE filial_faturamento = ? AND pedido = ?")) {
			ps.setString(1, FILIAL);
			ps.setString(2, PEDIDO);
			ps.executeUpdate();
		}
	}
}
