SELECT d.produto, d.quantidade, d.pc_desconto
FROM desconto_escalonado d
WHERE d.tabela = '[ID_TABELA]' AND d.produto = '[ID_PRODUTO]' AND d.quantidade > [QUANTIDADE]
  AND (d.cliente IS NULL OR d.cliente = '[CD_CLIENTE]')
ORDER BY d.quantidade
