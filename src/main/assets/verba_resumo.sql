SELECT rotulo, total, pagador, flex, tipo FROM (
  SELECT IFNULL(a.pagador, '') || ' - ' || IFNULL(fo.nome, '') AS rotulo,
         0 AS total,
         (SELECT IFNULL(SUM(v.saldo), 0) FROM verba_pagador_fornecedor v WHERE v.idFornecedor = a.pagador) AS pagador,
         (SELECT IFNULL(SUM(f.valor), 0) FROM flex f WHERE f.fornecedor = a.pagador) AS flex,
         '1' AS tipo, 1 AS ordem
  FROM pedido_aprovacao_item a
  LEFT JOIN fornecedor fo ON fo.id = a.pagador
  WHERE a.pedidoLocal = [NUMERO_PEDIDO] AND IFNULL(a.verba, 0) <> 0
  GROUP BY a.pagador
  UNION ALL
  SELECT 'Saldo Verba:', (SELECT IFNULL(SUM(h.valor), 0) FROM verba_hierarquia h
                          WHERE h.usuario IS NULL OR h.usuario = (SELECT CD_USUARIO FROM CONFIGURACOES LIMIT 1)),
         0, 0, '2', 2
  UNION ALL
  SELECT 'Verba do Pedido:', (SELECT IFNULL(SUM(verba), 0) FROM pedido_aprovacao_item WHERE pedidoLocal = [NUMERO_PEDIDO]),
         0, 0, '2', 3
)
ORDER BY ordem, rotulo
