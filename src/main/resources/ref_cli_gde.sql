CREATE TABLE IF NOT EXISTS ref_cli_gde (
	filial_faturamento text NOT NULL,
	pedido text NOT NULL,
	ean text NOT NULL,
	material text NOT NULL,
	PRIMARY KEY (filial_faturamento, pedido, ean)
);
