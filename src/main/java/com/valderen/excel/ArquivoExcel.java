/*
 * Holds a spreadsheet's path and the rows read from it, and turns each row into a Linha. setDados
 * stores the raw string rows and rebuilds linhas: each row whose first column is not empty yields
 * a Linha whose material and ean come from columns 1 and 2, parsed as numbers and cut to whole
 * values. linhas stays null until setDados or setLinhas is called.
 */
package com.valderen.excel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArquivoExcel {
	private File arquivo;
	private String caminhoArquivo;
	private List<String[]> dados;
	private List<Linha> linhas;
	
	public File getArquivo() {
		return arquivo;
	}

	public void setArquivo(File arquivo) {
		this.arquivo = arquivo;
	}

	/**
	 * Only material and ean are ever filled, by setDados; the other fields keep their defaults of
	 * 0 or null.
	 */
	public class Linha {
		private int qtde;
		private String material;
		private String ean;
		private String textoBreve;
		private String cor;
		private int tamanho;
		private int matFornecedor;
		private String razaoSocial;
		private int fornecedor;
		private String corFornecedor;
		private double precoLiquido;
		private int por;
		
		public int getQtde() {
			return qtde;
		}
		public String getMaterial() {
			return material;
		}
		public String getEan() {
			return ean;
		}
		public String getTextoBreve() {
			return textoBreve;
		}
		public String getCor() {
			return cor;
		}
		public int getTamanho() {
			return tamanho;
		}
		public int getMatFornecedor() {
			return matFornecedor;
		}
		public String getRazaoSocial() {
			return razaoSocial;
		}
		public int getFornecedor() {
			return fornecedor;
		}
		public String getCorFornecedor() {
			return corFornecedor;
		}
		public double getPrecoLiquido() {
			return precoLiquido;
		}
		public int getPor() {
			return por;
		}
	}
	
	public ArquivoExcel(String caminhoExcel) {
		arquivo = new File(caminhoExcel);
		caminhoArquivo = caminhoExcel;
		dados = new ArrayList<String[]>();
	}
	
	public ArquivoExcel(File arquivo) {
		this.arquivo = arquivo;
		caminhoArquivo = arquivo.getAbsolutePath();
		dados = new ArrayList<String[]>();
	}
	
	public String getCaminhoExcel() {
		return caminhoArquivo;
	}
	/**
	 * Changes only the path that Leitor reads from; arquivo is not updated.
	 */
	public void setCaminhoExcel(String caminhoArquivo) {
		this.caminhoArquivo = caminhoArquivo;
	}
	public List<String[]> getDados() {
		return dados;
	}
	public void setDados(List<String[]> dados) throws Exception {
		this.dados = dados;
		// linhas is rebuilt on every call, so rows from an earlier call are dropped.
		this.linhas = new ArrayList<Linha>();
		int reg = 0;
		try {
			for(int i = 0; i <= dados.size() - 1; i++) {
				// Kept outside the loop so the error message can name the failing row index.
				reg = i;
				// registros com a primeira coluna vazia são ignorados
				if (!dados.get(i)[0].equals("")) {
					ArquivoExcel.Linha ln = new ArquivoExcel.Linha();
					// For example "7891234.0" becomes 7891234 and then "7891234", and "12.9"
					// becomes "12"; a missing column or non-numeric text throws and is wrapped
					// below.
					Long lg = Double.valueOf(dados.get(i)[1]).longValue();
					ln.material = String.valueOf(lg);
					lg = Double.valueOf(dados.get(i)[2]).longValue();
					ln.ean = String.valueOf(lg);
					linhas.add(ln);
				}
			}
		}
		catch(Exception ex) {
			// Any failure ends the whole load, with the row index and the original message.
			throw new Exception("(ArquivoExcel.setDados) Erro registro "
								+ reg + ", erro: " + ex.getMessage());
		}
	}

	public List<Linha> getLinhas() {
		return linhas;
	}

	public void setLinhas(List<Linha> linhas) {
		this.linhas = linhas;
	}	
}
