package com.valderen.leitor;

import com.valderen.excel.ArquivoExcel;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

public class AtualizaRefCliGde {
	/**
	 * Grava, para a filial e o pedido, o material do cliente de cada EAN em ref_cli_gde;
	 * um EAN que já está no pedido tem o material trocado.
	 */
	public static void atualiza(ArquivoExcel arq, String filialFaturamento, String pedido) throws Exception {
		try {
			Properties banco = new Properties();
			try (InputStream in = AtualizaRefCliGde.class.getResourceAsStream("/banco.properties")) {
				banco.load(in);
			}
			// The ON CONFLICT clause needs a unique key on (filial_faturamento, pedido, ean).
			// Re-importing an order then replaces the material instead of adding a row.
			try (Connection con = DriverManager.getConnection(banco.getProperty("url"),
						banco.getProperty("usuario"), banco.getProperty("senha"));
					PreparedStatement ps = con.prepareStatement(
						"INSERT INTO ref_cli_gde (filial_faturamento, pedido, ean, material) VALUES (?, ?, ?, ?)"
						+ " ON CONFLICT (filial_faturamento, pedido, ean) DO UPDATE SET material = EXCLUDED.material")) {
				for(ArquivoExcel.Linha ln : arq.getLinhas()) {
					ps.setString(1, filialFaturamento);
					ps.setString(2, pedido);
					ps.setString(3, ln.getEan());
					ps.setString(4, ln.getMaterial());
					// Each row is its own statement under JDBC's default auto-commit, so rows
					// written before a failing row stay in the table.
					ps.executeUpdate();
				}
			}
		}
		catch(Exception ex) {
			// Only the message is kept; the original exception's type and stack trace are dropped.
			throw new Exception("(AtualizaRefCliGde.atualiza) erro: " + ex.getMessage());
		}
	}
}
