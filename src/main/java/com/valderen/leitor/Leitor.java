/*
 * Command-line entry that reads a semicolon-separated file named by the first argument into an
 * ArquivoExcel, then passes it with the second and third arguments to AtualizaRefCliGde.atualiza.
 */
package com.valderen.leitor;

import au.com.bytecode.opencsv.CSVReader;

import com.valderen.excel.ArquivoExcel;

import java.io.FileReader;

public class Leitor {
	public static void main(String[] args) throws Exception {
		ler(new ArquivoExcel(args[0]), args[1], args[2]);
	}

	public static void ler(ArquivoExcel arq, String filialFaturamento, String pedido) throws Exception {
		System.out.println("Instancia CSVReader");
		// separador ';', aspas simples e a primeira linha (cabeçalho) é pulada
		CSVReader leitor = new CSVReader(new FileReader(arq.getCaminhoExcel()), ';', '\'', 1);
		System.out.println("Instanciado");
		System.out.println("arq.setDados");
		try {
			// The finally block closes the reader even when setDados throws.
			arq.setDados(leitor.readAll());
		} finally {
			leitor.close();
		}
		System.out.println("setado");
		System.out.println("AtualizaRefCliGde.atualiza");
		// Reached only if every row parsed, since setDados errors propagate out.
		AtualizaRefCliGde.atualiza(arq, filialFaturamento, pedido);
		System.out.println("AtualizaRefCliGde atualizado");
	}	
}
